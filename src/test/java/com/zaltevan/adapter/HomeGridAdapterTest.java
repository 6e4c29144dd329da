/*
 * Builds course entities from JSON with Gson, hands a list of them to HomeGridAdapter, and checks
 * its count and the text each bound row shows.
 */
package com.zaltevan.adapter;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The home grid: at most eight cells, learner counts above 10000 in "w" units.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridAdapterTest {

    /**
     * Only the course name, the learner count and the teacher array are set, and teachers is
     * spliced in as raw JSON text.
     */
    private static EntityPublic course(int views, String teachers) {
        return new Gson().fromJson("{\"courseName\":\"Java\",\"pageViewcount\":" + views
                + ",\"teacherList\":" + teachers + "}", EntityPublic.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void capsCellsAndBindsCountUnits() {
        // All fifteen slots hold one shared course with no teachers, and two of them are then
        // replaced.
        List<EntityPublic> list = new ArrayList<>(Collections.nCopies(15, course(5, "[]")));
        list.set(0, course(10000, "[{\"name\":\"Wang\"}]"));
        list.set(1, course(25800, "[{\"name\":\"Li\"}]"));
        HomeGridAdapter adapter = new HomeGridAdapter(RuntimeEnvironment.getApplication(), list);
        // The count stops at eight even though the list holds fifteen.
        assertEquals(8, adapter.getCount());

        View row = adapter.getView(0, null, null);
        assertEquals("Java", text(row, R.id.tv_CL_course_Name));
        assertEquals("Wang", text(row, R.id.tv_CL_study_name));
        // Exactly 10000 is shown as is; only counts above it turn into w units.
        assertEquals("10000人学习", text(row, R.id.tv_CL_study_count));
        assertEquals(View.GONE, row.findViewById(R.id.tv_CL_live).getVisibility());
        // The first row is passed back for reuse; 25800 shows as 2w, the whole ten-thousands with
        // the rest dropped rather than rounded up.
        assertEquals("2w人学习", text(adapter.getView(1, row, null), R.id.tv_CL_study_count));
        try {
            // Binding reads the first teacher, so an empty teacher list throws.
            adapter.getView(2, row, null);
            fail("a course with no teacher binds");
        } catch (IndexOutOfBoundsException expected) {
        }
        // Shrinking the caller's list changes the count, so the adapter works on that list itself.
        list.subList(5, 15).clear();
        assertEquals(5, adapter.getCount());
    }
}
