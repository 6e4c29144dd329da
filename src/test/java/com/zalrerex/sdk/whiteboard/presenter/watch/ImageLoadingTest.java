/*
 * Tests image loading for board pages and image shapes, WatchPresenter's per-page shape store, its
 * layout rules and page preloading. A MockWebServer dispatcher records image request targets in
 * images and error reports as "type url" in reports. System properties route plain HTTP through
 * the server as a proxy and point the log URL at it. Listeners append strings to results from
 * other threads, and await polls for them while idling the main looper.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.app.Activity;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.whiteboard.shape.*;
import com.zalrerex.sdk.whiteboard.view.BoardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.*;
import okio.Buffer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Page images come from a loopback server acting as HTTP proxy for the CDN hosts (never resolved);
 * it also takes the error reports. Paths under /ok/ answer a red 400x300 PNG, others 404.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * These lists are written on MockWebServer threads and read on the test thread, hence
     * copy-on-write lists.
     */
    private final List<String> images = new CopyOnWriteArrayList<>(), reports = new CopyOnWriteArrayList<>();
    private final List<String> results = new CopyOnWriteArrayList<>();
    private Activity activity;

    private final ImageLoader.OnImageLoaderListener listener = new ImageLoader.OnImageLoaderListener() {
        public void onLoadSuccess(Bitmap bitmap) {
            results.add(bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        public void onLoadFail(int code, String msg, String url) {
            results.add(code + "|" + msg + "|" + url);
        }
    };

    private final BoardView.LoadCallback pageCallback = new BoardView.LoadCallback() {
        public void success() {
            results.add("shown");
        }

        public void failure(String url, String msg) {
            results.add(url + "|" + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        final Buffer body = new Buffer().write(png.toByteArray());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String target = request.getRequestLine().split(" ")[1];
                if (target.contains("/stats/error.html")) {
                    reports.add(Uri.parse(target).getQueryParameter("type") + " " + Uri.parse(target).getQueryParameter("url"));
                    return new MockResponse();
                }
                // Only back-to-back repeats of the same target are collapsed, so a URL retried at
                // once is recorded a single time.
                if (images.isEmpty() || !images.get(images.size() - 1).equals(target)) {
                    images.add(target);
                }
                // body.clone() gives every response its own copy, since writing a Buffer out
                // consumes it.
                return target.contains("/ok/") ? new MockResponse().setBody(body.clone()) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("zalrerex.log.url", "http://127.0.0.1:" + server.getPort());
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("zalrerex.log.url");
        // playType is static config, set by one test, so it is reset here.
        MtConfig.playType = 0;
        server.shutdown();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about 5 s; each round runs the tasks posted to the main
        // looper, and the final assert fails if the condition never held.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void fallbackUrlsAreTriedInOrderAndEachFailureReported() throws Exception {
        MtConfig.playType = 1;
        // Every host in the group is tried in order, the .jpeg name before the .jpg one, starting
        // from img1 even though the given URL names img2. The query is kept on each.
        String[] tried = {"http://img1.example.com/x/y.jpeg?v=1", "http://img1.example.com/x/y.jpg?v=1",
                "http://img2.example.com/x/y.jpeg?v=1", "http://img2.example.com/x/y.jpg?v=1"};
        ImageLoader.loadImage(activity, "http://img2.example.com/x/y.jpg?v=1",
                Collections.singletonList(Arrays.asList("img1.example.com", "img2.example.com")), listener);
        await(() -> reports.size() == 4 && !results.isEmpty());
        assertEquals(Arrays.asList(tried), images);
        for (int i = 0; i < 4; i++) {
            // Reports may arrive in any order, so each is checked by contains and carries type 4
            // and the URL that failed.
            assertTrue(reports.contains("4 " + tried[i]));
        }
        // Only one callback follows the four failures: code 10008, an empty message, and the last
        // URL tried.
        assertEquals(Collections.singletonList("10008||" + tried[3]), results);

        ImageLoader.loadImage(activity, "", null, listener);
        ImageLoader.loadImageAt(activity, Arrays.asList(tried), 4, listener);
        // No await is needed: an empty URL fails at once with a message, and index 4, past the end
        // of the four-entry list, gives no callback at all.
        assertEquals("10008|load image url is null|null", results.get(1));
        assertEquals(2, results.size());
    }

    @Test
    public void imageShapeLoadsCentredOrReportsItsUrl() throws Exception {
        final List<ImageShape> loaded = new ArrayList<>();
        ImageShape.LoadCallback callback = new ImageShape.LoadCallback() {
            public void complete(ImageShape imageShape) {
                loaded.add(imageShape);
            }

            public void failure(String url, String cause) {
                results.add(url + "|" + cause);
            }
        };
        // The 400x300 red image lands at 200-599 by 150-449 on the 800x600 bitmap drawn below,
        // centred as (800 - 400) / 2 = 200 and (600 - 300) / 2 = 150.
        ImageShape.load(activity, "1|http://cdn.example.com/ok/s.png|_|1|1,0,0,1,-1,-1", callback);
        ImageShape.load(activity, "2|http://cdn.example.com/no/s.png|_|1|1,0,0,1,5,5", callback);
        await(() -> loaded.size() == 1 && results.size() == 1);
        // The 404 URL fails with that URL and an empty cause.
        assertEquals("http://cdn.example.com/no/s.png|", results.get(0));
        Bitmap board = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        loaded.get(0).draw(new Canvas(board));
        assertEquals(0, board.getPixel(199, 149));
        assertEquals(Color.RED, board.getPixel(200, 150));
        assertEquals(Color.RED, board.getPixel(599, 449));
        assertEquals(0, board.getPixel(600, 450));
    }

    @Test
    public void watchPresenterKeepsShapesPerPage() throws Exception {
        BoardView boardView = new BoardView(activity);
        activity.setContentView(boardView, new ViewGroup.LayoutParams(1000, 600));
        shadowOf(Looper.getMainLooper()).idle();
        WatchPresenter presenter = new WatchPresenter(true, boardView);
        presenter.postLayout();
        // postLayout's work runs only once the looper advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<BaseShape> shown = boardView.getDrawFabricView().getUndoDrawableLists();

        presenter.showPage(activity, 1, "http://cdn.example.com/ok/p1.png", Color.WHITE, pageCallback);
        await(() -> results.contains("shown"));
        assertEquals(2f, presenter.scaleRatio, 0);
        // The image view holds the 400-wide PNG that the server sent.
        assertEquals(400, boardView.getImageView().getDrawable().getIntrinsicWidth());
        RectShape rect = new RectShape();
        rect.decode("r1|1|10|10|50|50|2|255|1");
        presenter.addFabric(1, rect);
        // A shape added to the page on show appears at once.
        assertEquals(Collections.singletonList(rect), boardView.getDrawFabricView().getAllPointList());

        presenter.showPage(activity, 2, "", Color.BLUE, pageCallback);
        // Showing page 2 with an empty URL clears page 1's shapes from view: the list is null.
        assertNull(boardView.getDrawFabricView().getAllPointList());
        PolylineShape line = new PolylineShape();
        line.decode("l2|1|0|0|9|9|2|255|1");
        presenter.addFabric(2, line);

        results.clear();
        presenter.showPage(activity, 1, "http://cdn.example.com/ok/p1.png", Color.WHITE, pageCallback);
        await(() -> results.contains("shown"));
        // Going back to page 1 restores its rectangle from the store, and page 2 is known because
        // a shape was added to it.
        assertEquals(Collections.singletonList(rect), boardView.getDrawFabricView().getAllPointList());
        assertTrue(presenter.hasPage(2));
        assertFalse(presenter.hasPage(3));

        RectShape hidden = new RectShape();
        // Same id "r1" with the show field 0; removeFabric takes it off both the drawing layer and
        // the image layer.
        hidden.decode("r1|0|10|10|50|50|2|255|1");
        presenter.removeFabric(1, hidden);
        assertNull(boardView.getDrawFabricView().getAllPointList());
        assertNull(boardView.getImageFabricView().getAllPointList());

        presenter.showPage(activity, 3, "http://cdn.example.com/no/p3.png", Color.WHITE, pageCallback);
        await(() -> results.contains("http://cdn.example.com/no/p3.png|"));
        // A failed page load reports the URL with an empty message and clears the loading flag.
        assertFalse(presenter.loading.get());
    }

    @Test
    public void viewerStoresShapesOnlyWhileLoading() {
        BoardView boardView = new BoardView(activity);
        WatchPresenter presenter = new WatchPresenter(false, boardView);
        // A null URL and a null callback are accepted; with false passed to the constructor, a
        // shape for the current page is shown but not stored, and a shape for another page is
        // dropped.
        presenter.showPage(activity, 5, null, Color.WHITE, null);
        RectShape rect = new RectShape();
        presenter.addFabric(5, rect);
        presenter.addFabric(6, new RectShape());
        assertEquals(Collections.singletonList(rect), boardView.getDrawFabricView().getAllPointList());
        assertTrue(presenter.dataStore.getDrawFabrics(5).isEmpty());
        assertFalse(presenter.hasPage(6));
    }

    @Test
    public void updateLayoutRules() {
        WatchPresenter p = new WatchPresenter(false, new BoardView(activity));
        // The same params object is changed by updateLayout, so later asserts read its new values.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) p.imageView.getLayoutParams();
        p.baseWidth = 800;
        p.baseHeight = 600;
        p.containerWidth = 1000;
        p.containerHeight = 600;
        // A landscape image gives 800 / 1600 = 0.5.
        p.updateLayout(1600, 1200);
        assertEquals(0.5f, p.scaleRatio, 0);
        p.updateLayout(600, 900);
        // A 600x900 image gives 800 / 600 = 4/3, so the height is 900 x 4/3 = 1200; gravity 49 is
        // Gravity.TOP (48) | Gravity.CENTER_HORIZONTAL (1).
        assertEquals(4 / 3f, p.scaleRatio, 1e-6);
        assertEquals(1200, lp.height);
        assertEquals(49, lp.gravity);
        p.updateLayout(0, 900);
        // A width of 0 leaves the layout as it was.
        assertEquals(1200, lp.height);
        p.baseWidth = 1600;
        p.showPage(activity, 10001, "", Color.BLUE, null);
        assertEquals(2f, p.scaleRatio, 0);
    }

    @Test
    public void preloadFetchesEveryPage() throws Exception {
        // The format is "base|name_count,...": a_2 expands to a_1 and a_2, and each name becomes
        // base + name + ".jpeg". The fetch order is not fixed, so the URLs are compared as a set.
        WatchPresenter.preloadImages(activity, "http://cdn.example.com/ok/|a_2,c_1");
        await(() -> images.size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("http://cdn.example.com/ok/a_1.jpeg", "http://cdn.example.com/ok/a_2.jpeg",
                "http://cdn.example.com/ok/c_1.jpeg")), new HashSet<>(images));
        // A string without "|" throws at once, on the calling thread.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> WatchPresenter.preloadImages(activity, "x_1"));
    }
}
