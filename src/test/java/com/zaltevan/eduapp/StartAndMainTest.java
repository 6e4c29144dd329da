/*
 * Runs the splash, guide, ad and main screens against a MockWebServer on a fixed port. Its
 * dispatcher answers three kinds of path from mutable fields: the ad list from ad, user 1's
 * profile from profile (counting calls in profiles), and any .png with pictureCode after
 * pictureSeconds, recording each picture path. Tests change these fields between launches to steer
 * the app. Time moves two ways: after advances the main looper's clock for the splash and ad
 * countdowns, while launch and settle sleep real time until the server has seen enough requests
 * and then drain the looper. Main-screen tests go through startMain, which keeps the controller so
 * tearDown can pause, stop and destroy it.
 */
package com.zaltevan.eduapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltevan.base.DemoApplication;
import com.zaltevan.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the main screen as the app joins them, against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {
    /** The "me" tab's links (ids less "myinfo_"), each with the screen it opens when logged in. */
    private static final String[] LINKS = {"ll_info iv_head tv_nikename tv_signature iv_singnature=PersonalInformationActivity",
            "ll_wallet=PersonalAcountActivity", "tv_download iv_download=DownloadActivity", "ll_record=RecordActivity",
            "ll_collect=MyCollectionActivity", "iv_course tv_course=MyCourseActivity", "ll_order=MyOrderActivity",
            "iv_live tv_live=MyLiveActivity2", "ll_statistics=StudyStatisticsActivity",
            "ll_suggest=OpinionFeedbackActivity", "tv_setting=SystemSettingActivity", "iv_message=SystemAcmActivity"};
    /**
     * The name, signature and button texts joined by single spaces, exactly as texts() builds
     * them. PROFILE matches the showname and userInfo in the default profile.
     */
    private static final String LOGGED_OUT = "未登录 快来编辑您的个性签名 登录", PROFILE = "林小雨 每天进步一点点 退出登录";
    /**
     * A new server per test, started in setUp and shut down in tearDown, so recorded requests and
     * counts never carry over between tests.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's threads while the test reads the list, hence a
     * copy-on-write list.
     */
    private final List<String> pictures = new CopyOnWriteArrayList<>();
    /**
     * Incremented by the dispatcher for each user 1 profile request. Tests read it only after
     * settling.
     */
    private int profiles;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The ad named (null: none), how its picture answers, and user 1's profile. */
    private String ad;
    /**
     * pictureCode and pictureSeconds shape every .png answer: its status and how long its body is
     * held back.
     */
    private int pictureCode = 200;
    private int pictureSeconds;
    /**
     * The members placed inside userExpandDto. When null, the dispatcher answers a failure with a
     * message instead.
     */
    private String profile = "\"showname\":\"林小雨\",\"email\":\"x@y.cn\",\"userInfo\":\"每天进步一点点\",\"msgNum\":2";
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The list is an empty array when ad is null, otherwise one image whose imageUrl
                // is ad.
                if (path.startsWith("/app/advertising")) {
                    return new MockResponse().setBody("{\"success\":true,\"entity\":{\"websiteImagesList\":["
                            + (ad == null ? "" : "{\"imageUrl\":\"" + ad + "\"}") + "]}}");
                }
                // Only user id 1 is matched here; a profile request for any other id falls through
                // to 404.
                if (path.startsWith("/app/user/message?userId=1")) {
                    profiles++;
                    return new MockResponse().setBody(profile == null ? "{\"success\":false,\"message\":\"用户不存在\"}"
                            : "{\"success\":true,\"entity\":{\"userExpandDto\":{" + profile + "}}}");
                }
                // Every .png path is recorded whatever its answer, so failed downloads show up in
                // pictures too.
                if (path.endsWith(".png")) {
                    pictures.add(path);
                    return new MockResponse().setResponseCode(pictureCode).setBody("png")
                            .setBodyDelay(pictureSeconds, TimeUnit.SECONDS);
                }
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        // A fixed port, the one the app's requests are sent to. If another server still holds it,
        // start throws.
        server.start(18090);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // controller is set only by startMain, so tests that never open MainActivity leave it
        // null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstRunWaitsThreeSecondsThenTheGuideOpensMain() {
        // create() alone is enough: the splash's delayed move is already pending afterwards.
        StartActvity start = Robolectric.buildActivity(StartActvity.class).create().get();
        // Running the clock 2999 ms opens nothing. The next 1 ms reaches 3000 ms and opens
        // GuideActivity on a first run.
        assertNull(after(start, 2999));
        assertEquals("GuideActivity", name(after(start, 1)));
        assertTrue(start.isFinishing());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Setting up the guide stores isFrist as true, which sends later splashes down the ad
        // path.
        assertEquals(true, SharedPreferencesUtils.getParam(guide, "isFrist", false));
        // A 0 ms run executes only tasks already due; the guide opens MainActivity without any
        // delay.
        assertEquals("MainActivity", name(after(guide, 0)));
    }

    @Test
    public void aSplashLeftBeforeItsDelayOpensNothing() {
        ActivityController<StartActvity> left = Robolectric.buildActivity(StartActvity.class).setup();
        // Destroying the splash before its delay leaves nothing to start, even after the full 3000
        // ms.
        left.pause().stop().destroy();
        assertNull(after(left.get(), 3000));
    }

    @Test
    public void laterRunsWaitOneSecondForTheAdAndSaveItsPicture() throws Exception {
        // isFrist true makes this a later run.
        SharedPreferencesUtils.setParam(app, "isFrist", true);
        // launch(1) waits for the ad list alone. With ad null the list is empty, so no picture is
        // fetched and main opens after 1000 ms.
        StartActvity start = launch(1);
        assertNull(after(start, 999));
        assertEquals("MainActivity", name(after(start, 1)));
        // From here the list names /ad.png. launch(2) waits for the list request and the picture
        // download.
        ad = "/ad.png";
        Intent shown = after(launch(2), 1000);
        assertEquals("StartAdvertisingActivity", name(shown));
        assertEquals("/ad.png", shown.getStringExtra("imageUrl"));
        // isOld is false because the picture was just fetched, and its URL is now saved under
        // advertisingUrl.
        assertFalse(shown.getBooleanExtra("isOld", true));
        assertEquals("/ad.png", SharedPreferencesUtils.getParam(app, "advertisingUrl", ""));
        // The same ad again: not fetched; the ad screen shows the saved picture.
        shown = after(launch(1), 1000);
        assertTrue(shown.getBooleanExtra("isOld", false));
        Robolectric.buildActivity(StartAdvertisingActivity.class, shown).setup();
        settle(0);
        // With isOld true the ad screen does not fetch, so pictures still holds only the first
        // download.
        assertEquals("[/ad.png]", pictures.toString());
        // A picture that failed is fetched again.
        ad = "/new.png";
        // A 404 for the picture does not count as saved: the next launch with a 200 downloads
        // /new.png again, so it appears twice.
        pictureCode = 404;
        launch(2);
        pictureCode = 200;
        launch(2);
        assertEquals("[/ad.png, /new.png, /new.png]", pictures.toString());
        // While a new picture is still coming, the ad screen asks for it, not the old saved one.
        ad = "/newer.png";
        // A 2 s body delay keeps the download in flight. Clearing pictures leaves only what the ad
        // screen itself requests.
        pictureSeconds = 2;
        shown = after(launch(2), 1000);
        pictures.clear();
        Robolectric.buildActivity(StartAdvertisingActivity.class, shown).setup();
        settle(1);
        assertEquals("[/newer.png]", pictures.toString());
    }

    @Test
    public void theAdCountsDownToMainOrATapGoesAtOnce() {
        // create() alone starts the countdown. Each second the label shows its prefix followed by
        // 3, 2, 1, 0, and the fifth second opens main.
        StartAdvertisingActivity screen = Robolectric.buildActivity(StartAdvertisingActivity.class,
                new Intent().putExtra("imageUrl", "/ad.png")).create().get();
        for (int left = 3; left >= 0; left--) {
            assertNull(after(screen, 1000));
            assertEquals("跳转" + left, screen.tvTime.getText().toString());
        }
        assertEquals("MainActivity", name(after(screen, 1000)));
        assertTrue(screen.isFinishing());
        // A second screen with the same intent: tapping tvTime opens main at once and finishes the
        // screen.
        screen = Robolectric.buildActivity(StartAdvertisingActivity.class, screen.getIntent()).setup().get();
        screen.tvTime.performClick();
        assertEquals("MainActivity", name(after(screen, 0)));
        assertTrue(screen.isFinishing());
        // A further 6000 ms starts nothing more, so the countdown no longer runs after the tap.
        // The label keeps its bare prefix with no number.
        assertNull(after(screen, 6000));
        assertEquals("跳转", screen.tvTime.getText().toString());
    }

    @Test
    public void eachTabShowsItsFragmentAndHeader() {
        startMain();
        // getInstance returns the running activity.
        assertSame(main, MainActivity.getInstance());
        // Button ids differ from the fragments they show: record_button shows LiveFragment,
        // live_button shows TeacherFragment and download_button shows MyInfoFragment.
        onTab(R.id.home_button, "HomeFragment", null);
        tap(R.id.course_button);
        onTab(R.id.course_button, "CourseFragment", "课程");
        tap(R.id.record_button);
        onTab(R.id.record_button, "LiveFragment", "直播");
        tap(R.id.live_button);
        onTab(R.id.live_button, "TeacherFragment", "名师");
        tap(R.id.download_button);
        onTab(R.id.download_button, "MyInfoFragment", "我的");
        tap(R.id.home_button);
        onTab(R.id.home_button, "HomeFragment", null);
    }

    @Test
    public void theJumpEventsShowTheCourseAndLiveTabs() {
        startMain();
        // The jump events are plain String posts on the default EventBus.
        EventBus.getDefault().post("jumpCourseFragment");
        onTab(R.id.course_button, "CourseFragment", "课程");
        EventBus.getDefault().post("jumpLiveFragment");
        onTab(R.id.record_button, "LiveFragment", "直播");
        // jumpHomeFragment leaves the current tab as it is.
        EventBus.getDefault().post("jumpHomeFragment");
        onTab(R.id.record_button, "LiveFragment", "直播");
    }

    @Test
    public void theHeaderLinksOpenSearchNewsAndTheQuestionBank() {
        startMain();
        tap(R.id.ll_home_serach);
        assertEquals("CommunitySearch", opened());
        tap(R.id.tv_home_title_news);
        assertEquals("InformationActivity", opened());
        tap(R.id.tv_home_title_question);
        assertEquals("ExamActivity", opened());
        tap(R.id.ll_home_third);
        // ll_home_third opens nothing.
        assertNull(opened());
    }

    @Test
    public void aSecondBackWithinTwoSecondsExits() throws Exception {
        startMain();
        // The first back press is consumed and toasts. The test then sleeps real time past the
        // two-second window, so the second press counts as a first press again and toasts a second
        // time.
        assertTrue(back());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        assertTrue(back());
        assertEquals(2, ShadowToast.shownToastCount());
        // A third press within two seconds finishes main and stops MyDownLoadService.
        back();
        assertTrue(main.isFinishing());
        assertEquals("MyDownLoadService", name(shadowOf(app).getNextStoppedService()));
    }

    @Test
    public void loggedOutEveryMeLinkOpensTheLogin() throws Exception {
        // userId was never set, so getParam falls back to -1 and the tab shows the logged-out
        // texts.
        me();
        assertEquals(LOGGED_OUT, texts());
        tapLinks("LoginActivity");
        tap(R.id.btn_myinfo_loginout);
        assertEquals("LoginActivity", opened());
        // No profile request is made when logged out.
        assertEquals(0, profiles);
    }

    @Test
    public void loggedInTheProfileShowsAndEachLinkOpensItsScreen() throws Exception {
        // userId 1 is the only id the dispatcher answers with a profile.
        SharedPreferencesUtils.setParam(app, "userId", 1);
        me();
        assertEquals(PROFILE, texts());
        tapLinks(null);
        // A link tap leaves a loading dialog showing; pausing and resuming main hides it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        controller.pause().resume();
        assertFalse(loading.isShowing());
        // With isSaler set, the wallet link opens MyWalletActivity instead of
        // PersonalAcountActivity.
        SharedPreferencesUtils.setParam(app, "isSaler", true);
        tap(R.id.ll_myinfo_wallet);
        assertEquals("MyWalletActivity", opened());
    }

    @Test
    public void theNameFallsBackFromShownameToEmailToMobile() throws Exception {
        SharedPreferencesUtils.setParam(app, "userId", 1);
        // An empty showname falls back to the email. Once the email is also empty, it falls back
        // to the mobile number.
        profile = "\"showname\":\"\",\"email\":\"x@y.cn\",\"mobile\":\"13800000001\"";
        me();
        assertEquals("x@y.cn 快来编辑您的个性签名 退出登录", texts());
        profile = "\"showname\":\"\",\"email\":\"\",\"mobile\":\"13800000001\"";
        again();
        assertEquals("13800000001 快来编辑您的个性签名 退出登录", texts());
        // A failed profile answer toasts the server's message and leaves the previous texts in
        // place.
        profile = null;
        again();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001 快来编辑您的个性签名 退出登录", texts());
    }

    @Test
    public void logoutAsksFirstThenForgetsTheUser() throws Exception {
        SharedPreferencesUtils.setParam(app, "userId", 1);
        me();
        tap(R.id.btn_myinfo_loginout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出 ?", ((TextView) dialog.findViewById(R.id.texttitles)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // The title width is two thirds of the display width with integer division first: a 320 px
        // display gives 320 / 3 = 106, then 106 * 2 = 212.
        assertEquals(main.getWindowManager().getDefaultDisplay().getWidth() / 3 * 2, dialog.findViewById(R.id.texttitles).getWidth());
        // Cancel dismisses the dialog and keeps the profile.
        dialog.findViewById(R.id.dialog_linear_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PROFILE, texts());
        tap(R.id.btn_myinfo_loginout);
        // Confirming resets the tab to the logged-out texts.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_linear_sure).performClick();
        assertEquals(LOGGED_OUT, texts());
        // userId now reads -1 even with a default of 1, so logout writes -1 rather than removing
        // the key.
        assertEquals(-1, SharedPreferencesUtils.getParam(app, "userId", 1));
        assertEquals("", DemoApplication.NikeName);
        // The exitApp broadcast is the first one sent in this test.
        assertEquals("exitApp", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    /** Starts the splash and waits for its requests (the ad, and the picture if fetched). */
    private StartActvity launch(int requests) throws Exception {
        // The count is taken before creating the splash, so only requests caused by this launch
        // are counted.
        int until = server.getRequestCount() + requests;
        StartActvity start = Robolectric.buildActivity(StartActvity.class).create().get();
        // Requests that already arrived during create are subtracted, so settle waits only for the
        // rest.
        settle(until - server.getRequestCount());
        return start;
    }

    private void startMain() {
        // setup() runs through resume. The controller is kept for tearDown and for the pause and
        // resume cycle in the tests.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Opens the "me" tab and waits for the profile when logged in. */
    private void me() throws Exception {
        startMain();
        tap(R.id.download_button);
        // getParam returns an Object, so equals(-1) compares boxed Integers. When logged out no
        // profile is requested, and settle waits for zero requests, which is just its fixed pause.
        settle(SharedPreferencesUtils.getParam(app, "userId", -1).equals(-1) ? 0 : 1);
    }

    /** Leaves the "me" tab and comes back, which asks for the profile again. */
    private void again() throws Exception {
        tap(R.id.home_button);
        tap(R.id.download_button);
        // Returning to the tab asks for the profile again, so exactly one more request is awaited.
        settle(1);
    }

    /** Taps each "me" link: each opens its screen, or all this one. */
    private void tapLinks(String all) {
        for (String link : LINKS) {
            // The ids before '=' are space-separated and written without "myinfo_". The screen to
            // open follows '='.
            for (String id : link.split("=")[0].split(" ")) {
                // Replacing every '_' with '_myinfo_' works only because each short id has exactly
                // one underscore: "iv_head" becomes "iv_myinfo_head".
                tap(main.getResources().getIdentifier(id.replace("_", "_myinfo_"), "id", main.getPackageName()));
                // The short id is the failure message. When all is non-null, every link must open
                // that one screen.
                assertEquals(id, all != null ? all : link.split("=")[1], opened());
            }
        }
    }

    /** The tab is checked and alone shown, with its title (null: the search bar). */
    private void onTab(int button, String fragment, String title) {
        assertTrue(((RadioButton) main.findViewById(button)).isChecked());
        List<String> shown = new ArrayList<>();
        // Counts the fragments placed in fragment_layout that are not hidden; exactly one must
        // remain, the named one.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each.getId() == R.id.fragment_layout && !each.isHidden()) {
                shown.add(each.getClass().getSimpleName());
            }
        }
        assertEquals("[" + fragment + "]", shown.toString());
        // Home shows the search bar and hides the title (GONE). Other tabs make the bar INVISIBLE
        // and show the title.
        assertEquals(title == null ? View.VISIBLE : View.INVISIBLE, main.llSearch.getVisibility());
        // llThird always has the same visibility as llSearch.
        assertEquals(main.llSearch.getVisibility(), main.llThird.getVisibility());
        assertEquals(title == null ? View.GONE : View.VISIBLE, main.tvTitle.getVisibility());
        if (title != null) {
            assertEquals(title, main.tvTitle.getText().toString());
        }
    }

    /** The "me" tab's name, signature and log in/out button. */
    private String texts() {
        String texts = "";
        for (int id : new int[]{R.id.tv_myinfo_nikename, R.id.tv_myinfo_signature, R.id.btn_myinfo_loginout}) {
            texts += " " + ((TextView) main.findViewById(id)).getText();
        }
        // Each text is prefixed with a space, so trim drops the leading one.
        return texts.trim();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean back() {
        // Calls onKeyUp directly; true means the activity consumed the press.
        return main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private String opened() {
        // getNextStartedActivity consumes the intent, so each call returns the next one started,
        // or null.
        return name(shadowOf(main).getNextStartedActivity());
    }

    /** The started activity's class name, or null. */
    private static String name(Intent intent) {
        // The greedy pattern removes everything up to the last dot:
        // "com.zaltevan.eduapp.LoginActivity" becomes "LoginActivity".
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Runs the clock on; the screen opened meanwhile, or null. */
    private static Intent after(Activity activity, long millis) {
        // Advances the looper clock by millis and runs the tasks that fall due. With 0, only
        // already-due tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for this many more requests and their answers. */
    private void settle(int requests) throws Exception {
        int until = server.getRequestCount() + requests;
        // Polls up to 100 times with a 50 ms sleep, five seconds in all, until the server has
        // counted the requests.
        for (int i = 0; i < 100 && server.getRequestCount() < until; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count rises when a request arrives, before the app has read its answer. The extra
        // 300 ms and a final idle let those callbacks finish; settle(0) is just this pause.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
