/*
 * Hosts each main-screen tab in an empty Host activity, or builds the screen directly, and checks
 * list binding, paging and navigation against a MockWebServer. Its dispatcher records every
 * request as "path body" and serves the same two rows under every list key the screens read. The
 * page comes from the form field page.currentPage; page 3 and teacherId=9 get a failure with a
 * message. await polls the main looper with real sleeps until a condition holds, since answers
 * arrive on network threads. started pops the application's next started activity and checks its
 * class. tap comes from ExamScreensTest.
 */
package com.zaltevan.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltevan.community.CommunitySearch;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.eduapp.IndustryInformationDetailsActivity;
import com.zaltevan.eduapp.InformationActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.eduapp.TeacherDeatailsActivity;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.live.fragment.LivePreviewFragment;
import com.zaltevan.live.fragment.LiveToReviewFragment;
import com.zaltevan.live.fragment.LiveingFragment;
import com.zaltevan.utils.Address;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.zaltevan.Exam.ExamScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tab contents and the news list, each hosted as the app hosts it, against a
 * loopback server whose lists have two pages of two rows (ids 11, 12 then 21, 22); page 3 fails.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * A new server per test, started in setUp.
     */
    private final MockWebServer server = new MockWebServer();
    /** The app's requests: path and form body. */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading the body consumes it. A GET has an empty body, so its entry is the path
                // with its query followed by a space.
                String asks = request.getPath() + " " + request.getBody().readUtf8();
                asked.add(asks);
                Matcher m = Pattern.compile("page.currentPage=(\\d)").matcher(asks);
                // Only one digit is read. Without the field the page is 1; "page.currentPage=2"
                // gives page 2.
                int page = m.find() ? Integer.parseInt(m.group(1)) : 1;
                // The failure message differs by case: one for page 3, another for the unknown
                // teacher.
                if (page == 3 || asks.contains("teacherId=9")) {
                    return new MockResponse().setBody("{\"success\":false,\"message\":\"" + (page == 3 ? "没有更多了" : "讲师不存在") + "\"}");
                }
                // Row ids are page * 10 + 1 and + 2, so page 1 gives 11 and 12, and page 2 gives
                // 21 and 22.
                String rows = "[" + row(page * 10 + 1) + "," + row(page * 10 + 2) + "]";
                // totalPageSize 2 is what the paging test relies on. Every list key gets the same
                // rows, so each screen finds data under the key it reads.
                return new MockResponse().setBody("{\"success\":true,\"entity\":{\"page\":{\"totalPageSize\":2}"
                        + ",\"courseList\":" + rows + ",\"articleList\":" + rows + ",\"listCourseWeekLiveSum\":" + rows
                        + ",\"teacherList\":" + rows + ",\"websiteImagesList\":" + rows
                        + ",\"teacher\":{\"name\":\"Li\",\"education\":\"MA\",\"career\":\"Intro\",\"picPath\":\"/t.png\"}}}");
            }
        });
        // 18090 (surefire's eduapp.server), or the port Address already read in this JVM.
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(Address.HOST).getPort());
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down frees the port for the next test's server.
        server.shutdown();
    }

    @Test
    public void homeShowsBannerCoursesLivesAndNewsAndACourseOpensItsDetails() throws Exception {
        final HomeFragment home = show(new HomeFragment());
        // Waits for all four home sections: hot courses, lives, news and the banner adapter.
        await(() -> home.gvHot.getCount() == 2 && home.clLiv.getAdapter().getItemCount() == 2
                && home.clNews.getAdapter().getItemCount() == 2 && home.homeBannerLayout.getAdapter() != null);
        assertEquals(2, home.homeBannerLayout.getAdapter().getCount());
        // The home screen asks for lives with status=2 in its form.
        assertTrue(asked("/app/live/list", "status=2"));
        // Position 1 is the second row, id 12.
        home.gvHot.performItemClick(null, 1, 1);
        assertEquals(12, started(CourseDetails96kActivity.class).getIntExtra("courseId", 0));
    }

    @Test
    public void courseTabListsCoursesAndItsSearchIconOpensTheSearch() throws Exception {
        final CourseFragment course = show(new CourseFragment());
        await(() -> course.courseListView.getCount() == 2);
        // Row 0 is id 11, so its name is N11.
        assertEquals("N11", text(course.courseListView, 0, R.id.course_name));
        tap(course.courseSearch);
        started(CommunitySearch.class);
    }

    @Test
    public void liveTabShowsTheThreeLiveListsUnderTheirTabs() throws Exception {
        LiveFragment live = show(new LiveFragment());
        // The pager's items are created by position: live now, preview, then review.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) live.viewPager.getAdapter();
        assertTrue(pages.getItem(0) instanceof LiveingFragment);
        assertTrue(pages.getItem(1) instanceof LivePreviewFragment);
        assertTrue(pages.getItem(2) instanceof LiveToReviewFragment);
        ArrayList<View> titles = new ArrayList<>();
        // The tab title view is found by its text; tapping it selects page 2.
        live.magicIndicator.findViewsWithText(titles, "精彩回顾", View.FIND_VIEWS_WITH_TEXT);
        tap(titles.get(0));
        assertEquals(2, live.viewPager.getCurrentItem());
        // Selecting that page makes its list ask for lives with status=3.
        await(() -> asked("/app/live/list", "status=3"));
    }

    @Test
    public void teacherTabListsTeachersAndATeacherOpensWithItsId() throws Exception {
        final TeacherFragment teachers = show(new TeacherFragment());
        // Waits until both teacher rows are bound.
        await(() -> teachers.teacherList.getCount() == 2);
        // Position 1 is teacher 12, named N12.
        assertEquals("N12", text(teachers.teacherList, 1, R.id.teacher_name));
        teachers.teacherList.performItemClick(null, 1, 1);
        assertEquals(12, started(TeacherDeatailsActivity.class).getIntExtra("teacherId", 0));
    }

    @Test
    public void teacherPageShowsTheTeacherAndCoursesAndACourseOpensItsDetails() throws Exception {
        final TeacherDeatailsActivity page = teacherPage(2);
        final RecyclerView courses = page.findViewById(R.id.swipe_target);
        // The RecyclerView must have laid out both rows before children can be read by index.
        await(() -> courses.getChildCount() == 2);
        assertTrue(asked("/app/teacher/details", "teacherId=2"));
        assertEquals("Li", ((TextView) page.findViewById(R.id.teacher_name)).getText().toString());
        assertEquals("MA", ((TextView) page.findViewById(R.id.teacher_title)).getText().toString());
        // teacher_content holds the short intro and teacher_content_more the whole text.
        TextView intro = page.findViewById(R.id.teacher_content), whole = page.findViewById(R.id.teacher_content_more);
        assertEquals("Intro", intro.getText().toString());
        // open_content toggles between them: the first tap shows the whole text and hides the
        // intro, the second hides the whole text again.
        tap(page.findViewById(R.id.open_content));
        assertEquals(View.VISIBLE, whole.getVisibility());
        assertEquals(View.GONE, intro.getVisibility());
        tap(page.findViewById(R.id.open_content));
        assertEquals(View.GONE, whole.getVisibility());
        assertEquals("N12", ((TextView) courses.getChildAt(1).findViewById(R.id.course_name)).getText().toString());
        // Clicking the laid-out second row opens course 12.
        courses.getChildAt(1).performClick();
        assertEquals(12, started(CourseDetails96kActivity.class).getIntExtra("courseId", 0));
    }

    @Test
    public void anUnknownTeacherToastsTheServersMessageAndThePageStays() throws Exception {
        // teacherId 9 gets the failure answer.
        TeacherDeatailsActivity page = teacherPage(9);
        await(() -> "讲师不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // After a failure the page stays open with an empty course adapter.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void newsListOpensAnArticleWithTheHomeNewsExtras() throws Exception {
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        final ListView list = info.findViewById(R.id.swipe_target);
        await(() -> list.getCount() == 2);
        assertEquals("2025-06-01", text(list, 0, R.id.article_time));
        list.performItemClick(null, 1, 1);
        Intent intent = started(IndustryInformationDetailsActivity.class);
        assertEquals("T12", intent.getStringExtra("informationTitle"));
        assertEquals(12, intent.getIntExtra("id", 0));
        assertEquals("T12", ((EntityCourse) intent.getSerializableExtra("entity")).getTitle());
        assertEquals("InformationActivity", intent.getStringExtra("from"));
    }

    @Test
    public void homeMoreLinksAskForTheCourseAndLiveTabsOrOpenTheNews() {
        HomeFragment home = show(new HomeFragment());
        // Registered on the global default EventBus only for the two taps, and unregistered in
        // finally, so later posts are not recorded.
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            tap(home.tvHotCourseMore);
            tap(home.tvLiveMore);
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        assertEquals(Arrays.asList("jumpCourseFragment", "jumpLiveFragment"), posted.got);
        // The news link starts InformationActivity directly instead of posting an event.
        tap(home.tvNewsMore);
        started(InformationActivity.class);
    }

    @Test
    public void eduappCourseFragmentBindsTheSameScreenAndACourseOpensWithItsId() throws Exception {
        // A second CourseFragment class in another package binds the same screen. Position 0 opens
        // course 11.
        final com.zaltevan.eduapp.CourseFragment course = show(new com.zaltevan.eduapp.CourseFragment());
        await(() -> course.courseListView.getCount() == 2);
        course.courseListView.performItemClick(null, 0, 0);
        assertEquals(11, started(CourseDetails96kActivity.class).getIntExtra("courseId", 0));
    }

    @Test
    public void pagesAddUpToTheLastAFailedPageToastsAndARefreshStartsOver() throws Exception {
        final CourseFragment course = show(new CourseFragment());
        await(() -> course.courseListView.getCount() == 2);
        // loadMoreEnabled is read by reflection. After page 1 of 2 it is on.
        assertTrue(ReflectionHelpers.<Boolean>getField(course.swipeToLoadLayout, "loadMoreEnabled"));
        course.swipeToLoadLayout.setLoadingMore(true);
        await(() -> course.courseListView.getCount() == 4);
        assertEquals("N22", text(course.courseListView, 3, R.id.course_name));
        // After page 2 the total of two pages is reached, and load-more is turned off.
        assertFalse(ReflectionHelpers.<Boolean>getField(course.swipeToLoadLayout, "loadMoreEnabled"));
        // Forcing a load anyway asks for page 3, which fails with a toast and leaves the four rows
        // in place.
        course.swipeToLoadLayout.setLoadingMore(true);
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, course.courseListView.getCount());
        // A refresh starts over from page 1 and replaces the rows, leaving 11 and 12.
        course.swipeToLoadLayout.setRefreshing(true);
        await(() -> course.courseListView.getCount() == 2);
        assertEquals("N11", text(course.courseListView, 0, R.id.course_name));
    }

    /**
     * An empty FragmentActivity with no layout of its own; fragments are added to
     * android.R.id.content.
     */
    public static class Host extends FragmentActivity {
    }

    /**
     * Records every String posted on EventBus while registered.
     */
    public static class Posted {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    /**
     * One JSON object holding every field the different row types read. For example, row(12) gives
     * id 12, name and courseName N12, and title T12.
     */
    private static String row(int id) {
        return "{\"id\":" + id + ",\"name\":\"N" + id + "\",\"title\":\"T" + id + "\",\"courseName\":\"N" + id
                + "\",\"imageUrl\":\"/i.png\",\"updateTime\":\"2025-06-01 09:30:00\",\"liveBeginTime\":\"2020-01-01 00:00:00\""
                + ",\"liveEndTime\":\"2099-01-01 00:00:00\",\"speedMap\":{\"y\":1,\"s\":2},\"teacherList\":[{\"name\":\"W\"}]}";
    }

    private static TeacherDeatailsActivity teacherPage(int teacherId) {
        // The screen reads the teacher id from its intent extra, which selects the dispatcher's
        // answer.
        return Robolectric.buildActivity(TeacherDeatailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TeacherDeatailsActivity.class).putExtra("teacherId", teacherId)).setup().get();
    }

    /** Hosts the fragment in a started activity's content view. */
    private static <F extends Fragment> F show(F fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so callers can
        // read its fields at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until done holds, for up to five seconds. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times with a 10 ms sleep, five seconds in all.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a timeout fails here instead of passing silently.
        assertTrue(done.call());
    }

    private static String text(ListView list, int position, int id) {
        // Builds a fresh row view through the adapter with no view to reuse. It works for any
        // position, whether or not that row is laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Whether the app asked for path with this form field. */
    private boolean asked(String path, String field) {
        // Iterating a synchronized list needs its lock held, since the dispatcher adds entries
        // from server threads.
        synchronized (asked) {
            for (String one : asked) {
                // The field must follow a space or '&' and be followed by '&' or the end, so
                // "status=2" matches "page=1&status=2" but not "status=23".
                if (one.startsWith(path + " ") && one.matches(".*[ &]" + field + "(&.*|$)")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent started(Class<?> cls) {
        // The application's shadow is used because fragments and screens start activities through
        // different contexts; this pops the next one started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
