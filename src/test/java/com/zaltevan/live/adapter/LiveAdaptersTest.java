/*
 * Builds the directory adapter and the three course adapters over entities that Gson parses from
 * small JSON strings, then asks getView for rows. Each row is checked through its texts,
 * visibilities, time text colour and the resource id its background drawable was made from.
 */
package com.zaltevan.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityLive;
import com.zaltevan.entity.EntityPublic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live lists' rows: the directory's look by status, and the course rows' texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAdaptersTest {
    /**
     * Rows are inflated from the application context without a parent view.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int look(View row) {
        // Robolectric's drawable shadow remembers the resource id the drawable came from, so the
        // test compares against R.drawable ids rather than drawable contents.
        return shadowOf(row.findViewById(R.id.image_bg).getBackground()).getCreatedFromResId();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static int colour(View row) {
        return ((TextView) row.findViewById(R.id.time)).getCurrentTextColor();
    }

    /**
     * Field names are spelled as the entity spells them; status n gives name "Ln", and minute 45
     * feeds the replay row's duration text.
     */
    private static EntityLive lesson(int status) {
        return new Gson().fromJson("{\"livePlayStatu\":" + status + ",\"towLiveName\":\"L" + status
                + "\",\"towLiveBeginTime\":\"2018-05-08 19:30\",\"minute\":45}", EntityLive.class);
    }

    /** One recycled row goes through the three statuses: each resets what the one before set. */
    @Test
    public void directoryRowByStatus() {
        // The order 3, 1, 2 makes each status follow one that set different views on the same
        // recycled row.
        List<EntityLive> list = Arrays.asList(lesson(3), lesson(1), lesson(2));
        LiveDirectoryAdapter adapter = new LiveDirectoryAdapter(context, list);

        View row = adapter.getView(0, null, null);
        assertEquals(R.drawable.look_back, look(row));
        assertEquals("[回看]", text(row, R.id.see_text));
        assertEquals("L3", text(row, R.id.name));
        assertEquals("45分钟", text(row, R.id.time));
        assertEquals(View.GONE, shown(row, R.id.get_into));

        // Passing the row back as convertView must return that same view, so the adapter reuses it
        // instead of inflating a new one.
        assertEquals(row, adapter.getView(1, row, null));
        assertEquals(R.drawable.being_broadcast_live, look(row));
        assertEquals(View.GONE, shown(row, R.id.see_text));
        assertEquals("2018-05-08 19:30  直播中", text(row, R.id.time));
        assertEquals(0xFFE7530B, colour(row));
        assertEquals(View.VISIBLE, shown(row, R.id.get_into));

        adapter.getView(2, row, null);
        assertEquals(R.drawable.no_live_state, look(row));
        assertEquals(View.VISIBLE, shown(row, R.id.see_text));
        assertEquals("[直播]", text(row, R.id.see_text));
        assertEquals("2018-05-08 19:30", text(row, R.id.time));
        assertEquals(0xFF666666, colour(row));
        assertEquals(View.GONE, shown(row, R.id.get_into));
    }

    /** Preview, live and replay rows: teacher, progress, count label and the preview/live date span. */
    @Test
    public void courseRows() {
        // speedMap y 3 and s 10 give "3/10节", pageBuycount 12 starts each count label, and the
        // teacher's name lands in the view with id price.
        List<EntityPublic> list = Collections.singletonList(new Gson().fromJson("{\"name\":\"Java\","
                + "\"pageBuycount\":12,\"teacherList\":[{\"name\":\"Wang\"}],\"speedMap\":{\"y\":3,\"s\":10},"
                + "\"liveBeginTime\":\"2018-05-01 08:00\",\"liveEndTime\":\"2018-06-01 09:00\"}", EntityPublic.class));
        BaseAdapter[] adapters = {new LivePreviewAdapter(context, list), new LiveingAdapter(context, list),
                new LiveToReviewAdapter(context, list)};
        String[] counts = {"12人想学习", "12人正在看", "12人学习过"};
        for (int i = 0; i < 3; i++) {
            View row = adapters[i].getView(0, null, null);
            assertEquals("Java", text(row, R.id.title));
            assertEquals("Wang", text(row, R.id.price));
            assertEquals("3/10节", text(row, R.id.live_chapter));
            assertEquals(counts[i], text(row, R.id.people_number));
            // Only the preview and live rows have their date span checked; the replay row's time
            // is not asserted.
            if (i < 2) {
                assertEquals("2018-05-01至2018-06-01", text(row, R.id.time));
            }
        }
    }
}
