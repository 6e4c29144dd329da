/*
 * Opens the account screens with Robolectric and taps their bound views, checking that each click
 * does what its view names. Back finishes a screen, and profile rows open the editor with their
 * title. The wifi switch stores a preference and exit clears the login, and a news row opens its
 * detail page, whose share button shows ShareDialog. open runs an activity through setup, and tap
 * clicks and then idles the main looper so a later tap in the same test is not swallowed.
 */
package com.zaltevan.eduapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zaltevan.adapter.HomeNewsAdapter;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.ShareDialog;
import com.zaltevan.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The account screens open with their bound views; their clicks reach what they name. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume; a null intent is passed
        // straight through.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view, then lets ButterKnife's debounce reset. */
    private static <T extends Activity> T tap(T activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void backClosesEachScreen() {
        Class<?>[] screens = {SystemSettingActivity.class, TeacherDeatailsActivity.class, PersonalInformationActivity.class,
                AmendUserMessageActivity.class, PersonalAcountActivity.class, RecordActivity.class,
                StudyStatisticsActivity.class, MyCourseActivity.class, LoginActivity.class};
        for (Class<?> screen : screens) {
            // One intent carrying teacherId 1 opens every screen; the assertion message names the
            // screen that failed.
            Activity activity = open(screen.asSubclass(Activity.class), new Intent().putExtra("teacherId", 1));
            assertTrue(screen.getName(), tap(activity, R.id.back_layout).isFinishing());
        }
    }

    @Test
    public void profileRowsOpenTheirEditors() {
        PersonalInformationActivity profile = open(PersonalInformationActivity.class, null);
        int[] rows = {R.id.nickNameLayout, R.id.name_layout, R.id.jianjie_layout, R.id.sex_layout};
        int[] titles = {R.string.me_nickname, R.string.me_name, R.string.me_jianjie, R.string.me_sex};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity consumes the intent it returns, so each round sees only the
            // intent its own tap started.
            next = shadowOf(tap(profile, rows[i])).getNextStartedActivity();
            assertEquals(AmendUserMessageActivity.class.getName(), next.getComponent().getClassName());
            // The title extra carries the string resource id, so it is compared as an int.
            assertEquals(titles[i], next.getIntExtra("title", 0));
        }
        // The last intent, from the sex row, opens an editor that shows its sex layout.
        assertEquals(View.VISIBLE, open(AmendUserMessageActivity.class, next).sexLinearLayout.getVisibility());
        next = shadowOf(tap(profile, R.id.remove_binding_layout)).getNextStartedActivity();
        // RemoveBindingActivity is matched by class-name suffix only.
        assertTrue(next.getComponent().getClassName().endsWith(".RemoveBindingActivity"));
    }

    @Test
    public void wifiSwitchStoresThePreferenceAndExitLogsOut() {
        SystemSettingActivity setting = open(SystemSettingActivity.class, null);
        // A user id and nickname are set first so the exit's reset can be seen: userId becomes -1
        // and NikeName becomes empty.
        SharedPreferencesUtils.setParam(setting, "userId", 3);
        DemoApplication.NikeName = "林小雨";
        // The wifi switch starts checked while no preference is stored.
        assertTrue(setting.systemWifiImg.isChecked());
        tap(setting, R.id.system_wifi_img);
        assertEquals(false, SharedPreferencesUtils.getParam(setting, "wifi", true));
        // A fresh instance reads the stored false and shows the switch unchecked.
        assertFalse(open(SystemSettingActivity.class, null).systemWifiImg.isChecked());
        assertTrue(tap(setting, R.id.system_exit).isFinishing());
        assertEquals(-1, SharedPreferencesUtils.getParam(setting, "userId", 0));
        assertEquals("", DemoApplication.NikeName);
    }

    @Test
    public void newsTapOpensItsTitleAndText() {
        Activity home = open(Activity.class, null);
        // Gson's fromJson reads leniently, so unquoted keys and single-quoted values parse.
        EntityPublic news = new Gson().fromJson("{id:5,title:'新课上线',context:'<p>正文</p>',typeName:'资讯',"
                + "updateTime:'2025-06-10 21:05:12',picture:'/n.png'}", EntityPublic.class);
        HomeNewsAdapter adapter = new HomeNewsAdapter(home, Collections.singletonList(news));
        HomeNewsAdapter.ViewHolder row = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_item_new).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(5, intent.getIntExtra("id", 0));
        // The intent carries the news id and "HomeNewsAdapter" as its origin.
        assertEquals("HomeNewsAdapter", intent.getStringExtra("from"));
        IndustryInformationDetailsActivity details = open(IndustryInformationDetailsActivity.class, intent);
        assertEquals("新课上线", details.titleText.getText().toString());
        // The detail screen adds a WebView as the first child of contener and loads the news HTML
        // into it as data.
        assertEquals("<p>正文</p>", shadowOf((WebView) details.contener.getChildAt(0)).getLastLoadDataWithBaseURL().data);
        tap(details, R.id.information_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(tap(details, R.id.details_back).isFinishing());
    }
}
