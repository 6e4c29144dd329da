/*
 * Opens JLLiveDetailsActivity with courseId 201 against set answers for /app/live/info and the
 * comment list. It then works the header, the comment tab, the join button and the lesson list,
 * checking what was requested and what was started. open keeps the activity controller in a field
 * so that recreated can rebuild the screen. Every test uses INFO; nothingOnAir only drops the
 * on-air lesson from livingList.
 */
package com.zaltevan.live2.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.live.LiveTestServer;
import com.zaltevan.live.huantuo.LiveNativeActivity;
import com.zaltevan.live.huantuo.PlaybackNativeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zaltevan.live.LiveTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A live's details: time header, tabs, comments, joining the live or a replay.
 */
@RunWith(RobolectricTestRunner.class)
public class JLLiveDetailsActivityTest {
    private static final String LOGIN = "/live/mobile/login_v2.php";
    /**
     * The on-air lesson: status 1, begin and end on the same day, room 710201 with password 4521;
     * it appears in livingList and as towList's item 1.
     */
    private static final String ON_AIR = "{'livePlayStatu':1,'towLiveBeginTime':'2018-05-08 19:30:00',"
            + "'towLiveEndTime':'2018-05-08 21:00:00','roomId':710201,'roomPassword':4521}";
    /**
     * towList by position: 0 is a status-3 lesson with isLookBack 1 and room 4521, 1 the on-air
     * lesson, 2 a status-2 lesson, 3 status 3 with isLookBack 0, and 4 status 1 with only a url.
     */
    private static final String INFO = "{'success':true,'entity':{'isOk':true,"
            + "'courseBeginTime':'2018-05-08 19:30','livingList':[" + ON_AIR + "],'towList':[{'livePlayStatu':3,"
            + "'isLookBack':1,'roomId':4521}," + ON_AIR + ",{'livePlayStatu':2},"
            + "{'livePlayStatu':3,'isLookBack':0},{'livePlayStatu':1,'url':'http://127.0.0.1/v'}]}}";
    /**
     * An empty comment object; each copy in assessList becomes one list row.
     */
    private static final String COMMENT = "{}";
    @Rule
    public final LiveTestServer server = new LiveTestServer();
    private JLLiveDetailsActivity screen;
    private ActivityController<JLLiveDetailsActivity> controller;

    private void open(String info) throws Exception {
        server.answers.put("/app/course/comment/list", "{'success':true,'entity':{'assessList':[" + COMMENT + "]}}");
        server.answers.put("/app/live/info", info);
        Intent intent = new Intent().putExtra("courseId", 201).putExtra("from", "LiveToReviewFragment");
        controller = Robolectric.buildActivity(JLLiveDetailsActivity.class, intent).setup();
        screen = controller.get();
        // The tests treat the send button being found as the screen being ready.
        await(() -> screen.findViewById(R.id.send_message) != null);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity) throws Exception {
        // peek waits without consuming the intent, then get consumes it so the next call sees the
        // following one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The header shows the lesson on air; the comments tab lists them and a posted one after them, and says when either fails. */
    @Test
    public void detailsAndComments() throws Exception {
        open(INFO);
        assertEquals(ImmutableMap.of("courseId", "201", "userId", "1"), server.last("/app/live/info"));
        // The header range comes from the on-air lesson's times: 19:30:00 to 21:00:00 shows as
        // 19:30-21:00.
        assertEquals("19:30-21:00", text(R.id.live_time));
        // After the tap the name's parent must be gone, and the comment list shows the one comment
        // that open set.
        screen.findViewById(R.id.before_live_layout).performClick();
        await(() -> ((View) screen.findViewById(R.id.name).getParent()).getVisibility() == View.GONE);
        ListView comments = screen.findViewById(R.id.live_list);
        assertEquals(1, comments.getAdapter().getCount());

        server.answers.put("/app/course/comment/add", "{'success':true}");
        server.answers.put("/app/course/comment/list", "{'success':true,'entity':{'assessList':[" + COMMENT + "," + COMMENT + "]}}");
        ((TextView) screen.findViewById(R.id.discuss_setEdit)).setText("新评论");
        screen.findViewById(R.id.send_message).performClick();
        assertEquals(ImmutableMap.of("userId", "1", "courseAssess.courseId", "201", "courseAssess.kpointId", "0",
                "courseAssess.content", "新评论"), server.last("/app/course/comment/add"));
        await(() -> comments.getAdapter().getCount() == 2);
        server.answers.remove("/app/course/comment/list");
        // First round: the list answer is removed but add still succeeds, so the reload after
        // posting fails. Then add is removed, so the second post itself fails. Both times the
        // latest dialog must no longer be showing.
        for (String failed : new String[]{"加载失败", "评论发表失败"}) {
            ((TextView) screen.findViewById(R.id.discuss_setEdit)).setText("又一条");
            screen.findViewById(R.id.send_message).performClick();
            await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            server.answers.remove("/app/course/comment/add");
        }

        LiveTestServer.userId(-1);
        ((TextView) screen.findViewById(R.id.discuss_setEdit)).setText("x");
        screen.findViewById(R.id.send_message).performClick();
        assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    /** The live button logs into the room with a nickname; the directory's tap table; a replay reaches HtSdk. */
    @Test
    public void joinTheLiveOrAReplay() throws Exception {
        // An empty nickname makes the login send one built from user 1, as the assertion shows.
        DemoApplication.NikeName = "";
        open(INFO);
        screen.findViewById(R.id.immediately).performClick();
        // Joining the on-air lesson logs into its room with type 4.
        assertEquals(ImmutableMap.of("id", "710201", "password", "4521", "nickname", "znzlawID1", "type", "4"),
                server.last(LOGIN));
        assertEquals("room710201-4", started(screen).getStringExtra("token"));
        ListView lessons = screen.findViewById(R.id.list_view);
        // Position 1, on air, opens LiveNativeActivity; positions 2 and 3 only toast; position 4
        // starts an intent whose data is its url.
        lessons.performItemClick(null, 1, 1);
        assertEquals(LiveNativeActivity.class.getName(), started(screen).getComponent().getClassName());
        lessons.performItemClick(null, 2, 2);
        assertEquals("没有直播视频", ShadowToast.getTextOfLatestToast());
        lessons.performItemClick(null, 3, 3);
        assertEquals("没有回看视频", ShadowToast.getTextOfLatestToast());
        lessons.performItemClick(null, 4, 4);
        assertEquals("http://127.0.0.1/v", started(screen).getDataString());
        server.requests.clear();
        // Position 0 logs into room 4521 with type 5 and password "000000" rather than a lesson
        // password.
        lessons.performItemClick(null, 0, 0);
        assertEquals(ImmutableMap.of("id", "4521", "password", "000000", "type", "5"), server.last(LOGIN));
        Intent replay = started(screen);
        assertEquals("4521 5", replay.getStringExtra("id") + " " + replay.getIntExtra("type", 0));
        // Starting the playback screen with the same intent makes it send /live/init.php with the
        // token that the type-5 login returned.
        Robolectric.buildActivity(PlaybackNativeActivity.class, replay).setup();
        assertEquals("room4521-5", server.last("/live/init.php").get("access_token"));
    }

    /** Made again (as on rotation), the screen shows one tab's page, not new pages over the restored ones. */
    @Test
    public void recreated() throws Exception {
        open(INFO);
        // recreate destroys and rebuilds the activity with saved state, so restored fragments
        // return; exactly one visible fragment may sit in fragment_layout.
        screen = controller.recreate().get();
        await(() -> text(R.id.live_time).length() > 0);
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_layout && !f.isHidden()).count());
    }

    /** With no lesson on air the header shows the course's start, and the bought course offers its replay. */
    @Test
    public void nothingOnAir() throws Exception {
        // Deleting ON_AIR before "],'towList'" empties only livingList; towList keeps its copy.
        open(INFO.replace(ON_AIR + "],'towList'", "],'towList'"));
        // Date and time are built from courseBeginTime 2018-05-08 19:30.
        assertEquals("05月08日 19:30", text(R.id.data_text) + " " + text(R.id.time_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.get_into).getVisibility());
    }
}
