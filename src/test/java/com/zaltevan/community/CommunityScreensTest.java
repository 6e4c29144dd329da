/*
 * Runs the community group, topic and search screens under Robolectric. A StubServer answers from
 * a JSON data file, listening on the port that Address.HOST names. setUp starts that server before
 * each test and tearDown stops it. The search helper builds a screen, types a keyword, taps search
 * and pumps the main looper until the searching layout shows or a toast appears. The tests then
 * read the two result lists, the visibility of each section and the latest toast.
 */
package com.zaltevan.community;

import android.os.Looper;
import android.view.View;

import com.zaltevan.utils.Address;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zaltevan.Exam.ExamScreensTest.tap;

import java.io.File;
import java.net.URI;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community screens through their committed bindings: the group's taps, and the search
 * against the server stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The port is taken from Address.HOST, so the screens' requests reach this server without
        // any change to the app.
        server = new StubServer(URI.create(Address.HOST).getPort(), new File("stubs/server/data.json"));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theGroupAddsATopicAndEachScreenGoesBack() {
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class).setup().get();
        // tap comes from ExamScreensTest. The add-topic tap must start AddTopicActivity, and each
        // back or cancel tap must finish its own screen.
        tap(group.addTopic);
        assertEquals(AddTopicActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
        tap(group.backLayout);
        assertTrue(group.isFinishing());
        AddTopicActivity topic = Robolectric.buildActivity(AddTopicActivity.class).setup().get();
        tap(topic.backLayout);
        assertTrue(topic.isFinishing());
        CommunitySearch search = Robolectric.buildActivity(CommunitySearch.class).setup().get();
        tap(search.tvCancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aKeywordFindsCourseNamesAndArticleTitlesIgnoringCase() throws Exception {
        // An upper-case keyword still matches the mixed-case titles, giving one course and one
        // article.
        CommunitySearch search = search("JAVA");
        assertEquals(1, search.lvKecheng.getCount());
        assertEquals("Java 零基础入门", search.lvKecheng.getItemAtPosition(0));
        assertEquals(1, search.lvWenzhang.getCount());
        assertEquals("Java 学习路线：从入门到就业", search.lvWenzhang.getItemAtPosition(0));
    }

    @Test
    public void aKeywordWithOnlyArticlesHidesTheCourseSection() throws Exception {
        // In the data this keyword matches articles only, so the course section is hidden while
        // the article section shows.
        CommunitySearch search = search("行业");
        assertEquals(View.GONE, search.showCourseLinear.getVisibility());
        assertEquals(View.VISIBLE, search.showArticleLinear.getVisibility());
        // A keyword with no match hides the article section as well, and answers with the
        // not-found toast.
        search = search("没有的词");
        assertEquals(View.GONE, search.showArticleLinear.getVisibility());
        assertEquals("没有找到相关内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyKeywordIsRefusedWithoutSearching() throws Exception {
        // A single space counts as empty: the screen shows a toast and never shows its searching
        // layout.
        CommunitySearch search = search(" ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.layoutSearchIng.getVisibility());
    }

    /** Types the keyword, taps search and waits up to five seconds for the answer. */
    private CommunitySearch search(String keyword) throws Exception {
        CommunitySearch search = Robolectric.buildActivity(CommunitySearch.class).setup().get();
        search.edSearch.setText(keyword);
        tap(search.tvSure);
        // Stops as soon as the searching layout is visible or any toast has been shown. 100 rounds
        // of 50 ms give the five seconds.
        for (int i = 0; i < 100 && search.layoutSearchIng.getVisibility() != View.VISIBLE && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            // Idling the main looper between sleeps runs whatever the search has posted to the
            // main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return search;
    }
}
