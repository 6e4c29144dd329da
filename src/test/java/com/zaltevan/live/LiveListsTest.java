/*
 * Drives the live list fragments, the bought-lives screen and the my-live screen under Robolectric
 * against the LiveTestServer rule, which answers each path from its answers map and records every
 * request. Each test puts a JSON body under a path, builds a resumed host activity and attaches
 * the screen. It then steps the main looper through await until rows appear, and asserts on
 * adapters, started intents or the recorded request fields. show sets the host field that the
 * intent checks read, so show must run before them.
 */
package com.zaltevan.live;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.fragment.LiveFragment;
import com.zaltevan.live.fragment.LivePreviewFragment;
import com.zaltevan.live.fragment.LiveToReviewFragment;
import com.zaltevan.live.fragment.LiveingFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.zaltevan.live.LiveTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live tab's three lists (each in a plain host activity until the main screen holds them), the
 * bought lives and "my live" by status.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {
    /**
     * The one endpoint all three list fragments request; the tests tell them apart by the status
     * field the server records.
     */
    private static final String LIST = "/app/live/list";
    @Rule
    public final LiveTestServer server = new LiveTestServer();
    /**
     * Replaced on every show call, so it always holds the activity of the most recently shown
     * fragment.
     */
    private FragmentActivity host;

    /** Answers a page of n lives out of total pages. */
    private void page(int total, int n) {
        // Single quotes are used because the server turns them into double quotes before
        // answering. All n rows are the same row with id 201, so any tapped row yields that course
        // id. For page(2, 3) the body holds three rows and totalPageSize 2; page(1, 0) gives an
        // empty array, since String.join over no items is empty.
        server.answers.put(LIST, "{'success':true,'entity':{'listCourseWeekLiveSum':[" + String.join(",", Collections.nCopies(n,
                "{'id':201,'liveBeginTime':'a b','liveEndTime':'c d','teacherList':[{}],'speedMap':{}}"))
                + "],'page':{'totalPageSize':" + total + "}}}");
    }

    /**
     * setup leaves the host resumed, and commitNow attaches the fragment at once so its view
     * exists. The wait then needs at least one row, so an answer with no rows makes await's
     * assertion fail here.
     */
    private <F extends BaseFragment> F show(F fragment) throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> rows(fragment) > 0);
        return fragment;
    }

    private static ListView list(BaseFragment fragment) {
        return fragment.getView().findViewById(R.id.live_list);
    }

    private static int rows(BaseFragment fragment) {
        // A list with no adapter yet counts as zero rows, so await can poll before the first
        // answer arrives.
        return list(fragment).getAdapter() == null ? 0 : list(fragment).getAdapter().getCount();
    }

    private static boolean loadMore(BaseFragment fragment) {
        // Reads the swipe layout's private loadMoreEnabled field by reflection; the paging test
        // expects it off once no further page is left.
        return ReflectionHelpers.getField(fragment.getView().findViewById(R.id.swipeToLoadLayout), "loadMoreEnabled");
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first match is returned, or null so callers can await it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Each list asks for its status; a tap opens the details from it, or the login when logged out. */
    @Test
    public void listsLoadTheirStatusAndOpenTheDetails() throws Exception {
        BaseFragment[] lists = {new LiveingFragment(), new LivePreviewFragment(), new LiveToReviewFragment()};
        // One page with one row, so each fragment shows exactly one row at position 0.
        page(1, 1);
        for (int i = 0; i < 3; i++) {
            // Cleared for each fragment so server.last(LIST) sees only that fragment's request.
            server.requests.clear();
            show(lists[i]);
            // Expected statuses by index: LiveingFragment sends 2, LivePreviewFragment 1,
            // LiveToReviewFragment 3, recorded as strings.
            assertEquals("" + new int[]{2, 1, 3}[i], server.last(LIST).get("status"));
            // performItemClick calls the list's item click listener for position 0 without needing
            // a real row view.
            list(lists[i]).performItemClick(null, 0, 0);
            Intent details = shadowOf(host).getNextStartedActivity();
            assertEquals(201, details.getIntExtra("courseId", 0));
            assertEquals(lists[i].getClass().getSimpleName(), details.getStringExtra("from"));
        }
        // -1 means nobody is logged in; onResume is called by hand so the first fragment rereads
        // the stored user before the tap.
        LiveTestServer.userId(-1);
        lists[0].onResume();
        list(lists[0]).performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pages append while more are left (the replay list: until one comes back empty); a list shown again starts over. */
    @Test
    public void paging() throws Exception {
        // Page one holds three rows out of two pages, so load more starts enabled.
        page(2, 3);
        LivePreviewFragment preview = show(new LivePreviewFragment());
        assertEquals(true, loadMore(preview));
        // The second page brings one row, 3 + 1 = 4, and being page 2 of 2 it turns load more off.
        page(2, 1);
        preview.onLoadMore();
        // Advances the looper clock by a second so work posted with a delay runs before polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> rows(preview) == 4);
        assertEquals("2", server.last(LIST).get("page.currentPage"));
        assertEquals(false, loadMore(preview));
        server.requests.clear();
        page(2, 3);
        FragmentManager manager = host.getSupportFragmentManager();
        // Hiding and showing the fragment makes it load page 1 again; the answer is three rows
        // once more, and a count of 3 rather than 7 shows the list was replaced, not appended.
        manager.beginTransaction().hide(preview).commitNow();
        manager.beginTransaction().show(preview).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", server.last(LIST).get("page.currentPage"));
        assertEquals(3, rows(preview));

        // The replay list keeps load more on after its only page, even with totalPageSize 1; an
        // empty second page turns it off and the one row stays.
        page(1, 1);
        LiveToReviewFragment review = show(new LiveToReviewFragment());
        assertEquals(true, loadMore(review));
        page(1, 0);
        review.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> !loadMore(review));
        assertEquals(1, rows(review));
    }

    /** A list that failed shows the rows of a later answer; a row tapped while a refresh waits opens nothing. */
    @Test
    public void failedThenShownAgainAndRefreshed() throws Exception {
        // Each fragment type gets its own host and first a failing load: with no set body the
        // server falls back to VendorRoutes, and if that has no answer it returns 404, after which
        // the swipe layout must be gone.
        for (BaseFragment fragment : new BaseFragment[]{new LiveingFragment(), new LivePreviewFragment(), new LiveToReviewFragment()}) {
            server.answers.remove(LIST);
            host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FragmentManager manager = host.getSupportFragmentManager();
            manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
            View swipe = fragment.getView().findViewById(R.id.swipeToLoadLayout);
            await(() -> swipe.getVisibility() == View.GONE);
            page(1, 1);
            // Hiding then showing makes the fragment ask again, now getting one row, and the swipe
            // layout must be visible again.
            manager.beginTransaction().hide(fragment).commitNow();
            manager.beginTransaction().show(fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> rows(fragment) == 1 && swipe.getVisibility() == View.VISIBLE);
            // The refresh answer only arrives when the looper runs, so the down and up touches at
            // (5, 5) land on the first row while the refresh is still waiting.
            fragment.onRefresh();
            list(fragment).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            list(fragment).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
            // Drains queued work, including the refresh answer, before checking that the tap
            // started no activity.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }

    /** A page of the live tab swiped away and back lists its rows once; one gone before its answer takes no harm. */
    @Test
    public void liveTabPagesSwipedAwayAndBack() throws Exception {
        // Two rows per page, so a page whose rows were added twice would show 4.
        page(1, 2);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveFragment tab = new LiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab's pages show up as child fragments only after the looper runs; index 0 is then
        // taken as the on-air page.
        await(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        BaseFragment onAir = (BaseFragment) tab.getChildFragmentManager().getFragments().get(0);
        await(() -> rows(onAir) == 2);
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Jumping two items away without animation puts page 0 outside the pager's default
        // offscreen limit of one page; after coming back, its list must still hold exactly 2 rows.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        await(() -> rows(onAir) == 2);
    }

    /** A tapped card of the bought lives opens its details. */
    @Test
    public void boughtLivesOpenTheirDetails() throws Exception {
        // The bought-lives screen reads /app/live/user, whose only card has id 204.
        server.answers.put("/app/live/user", "{'success':true,'entity':{'buyMyLive':[{'id':204,"
                + "'liveBeginTime':'2018-05-01 08:00:00','liveEndTime':'2018-06-01 09:00:00'}]}}");
        MyLiveActivity2 screen = Robolectric.buildActivity(MyLiveActivity2.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // The child count counts laid-out cards, so 1 means the card is bound and can take the
        // touch.
        await(() -> list.getChildCount() == 1);
        // A down and an up at the same point make a tap on the only card.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(204, details.getIntExtra("courseId", 0));
        assertEquals("MyLiveActivity2", details.getStringExtra("from"));
    }

    /** The tabs list the user's lives of status 2, 1 and 3; a tapped title shows its page. */
    @Test
    public void myLiveTabsByStatus() throws Exception {
        // Every status gets the same one-row answer, and find searches for that row's name text.
        server.answers.put("/app/live/my", "{'success':true,'entity':{'myLiveList':[{'oneLiveName':'第2讲'}],"
                + "'page':{'totalPageSize':1}}}");
        MyLiveActivity screen = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        await(() -> find(screen.findViewById(R.id.view_pager), "第2讲") != null);
        // At start-up only statuses 1 and 2 are requested; sorting and joining them gives "12".
        // Status 3 is only requested once its tab is chosen below.
        assertEquals("12", server.requests.stream().map(r -> LiveTestServer.params(r).get("status")).sorted()
                .collect(Collectors.joining()));
        server.requests.clear();
        // Tapping the title moves the pager to item 2, which then requests status 3.
        find(screen.findViewById(R.id.magic_indicator), "我参加的").performClick();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("3", server.last("/app/live/my").get("status"));
    }
}
