/*
 * Robolectric tests that start the replay and exam-result activities with a URL extra and read,
 * through the web view's shadow, the URL it last loaded. The second test also shares twice: first
 * with no package com.tencent.mm installed, expecting a toast, then after installing it through
 * the shadow package manager, expecting an intent to that package, a later toast and the activity
 * finishing. setup() runs the full create, start and resume sequence, so the views exist before
 * they are looked up.
 */
package com.zaltevan.live2.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zaltevan.Exam.MyAchievementsActivity;
import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing starts yet: the replay page and the exam result.
 */
@RunWith(RobolectricTestRunner.class)
public class JLLiveLookBackActivityTest {

    /** The replay page opens in a web view inside the screen. */
    @Test
    public void showsTheReplayPage() {
        Intent intent = new Intent().putExtra("wacthBackUrl", "http://127.0.0.1/replay");
        JLLiveLookBackActivity screen = Robolectric.buildActivity(JLLiveLookBackActivity.class, intent).setup().get();
        // Expects contener's first child to be a frame whose child 0 is the WebView; any view
        // placed ahead of the WebView in that frame makes the cast below fail.
        ViewGroup web = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.contener)).getChildAt(0);
        assertEquals("http://127.0.0.1/replay", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    /** Sharing needs the app, then hands the picture over and closes (called past the snapshot: no page height here). */
    @Test
    public void sharesTheExamResult() {
        Intent intent = new Intent().putExtra("shareRoute", "http://127.0.0.1/result");
        MyAchievementsActivity screen = Robolectric.buildActivity(MyAchievementsActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/result", shadowOf((WebView) screen.findViewById(R.id.wb_exam_result)).getLastLoadedUrl());
        screen.share(2);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        screen.share(2);
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        // Runs the work posted to the main looper, so the success toast and finishing are checked
        // only after it has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
