/*
 * Checks MyLiveListAdapter through a context whose layout inflater logs every inflate(int,
 * ViewGroup) call. setStatus steps through 1 to 3 and the logged layouts are compared in order.
 * Then a row's texts are checked, along with how its two dividers switch between positions 0 and
 * 1.
 */
package com.zaltevan.live.bllive.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The user's live list: one layout per status, a thick divider above the first row only.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLiveListAdapterTest {

    @Test
    public void layoutByStatusAndRowDividers() {
        final List<Integer> inflated = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        final LayoutInflater real = LayoutInflater.from(app);
        // Only LAYOUT_INFLATER_SERVICE gets the logging inflater; every other service comes from
        // the app.
        Context recording = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return super.getSystemService(name);
                }
                // cloneInContext hands back a real clone, so only inflate(int, ViewGroup) calls
                // made directly on this inflater are logged; the other inflate overloads are not
                // overridden.
                return new LayoutInflater(real, this) {
                    @Override
                    public LayoutInflater cloneInContext(Context newContext) {
                        return real.cloneInContext(newContext);
                    }

                    @Override
                    public View inflate(int resource, ViewGroup root) {
                        inflated.add(resource);
                        return real.inflate(resource, root);
                    }
                };
            }
        };
        EntityCourse course = new Gson().fromJson("{\"name\":\"Java\",\"startTime\":\"05-08 19:30\","
                + "\"oneLiveName\":\"Ch1\",\"liveName\":\"Intro\",\"teacherName\":\"Wang\"}", EntityCourse.class);
        // The same course twice, so positions 0 and 1 differ only by position.
        MyLiveListAdapter adapter = new MyLiveListAdapter(recording, Arrays.asList(course, course));
        for (int status = 1; status <= 3; status++) {
            adapter.setStatus(status);
            // A null convertView forces a fresh inflate for each status, giving exactly one logged
            // id per status, in order 1, 2, 3.
            adapter.getView(0, null, null);
        }
        assertEquals(Arrays.asList(R.layout.item_my_live_preview, R.layout.item_my_is_live,
                R.layout.item_my_to_review), inflated);

        // The status is still 3 here, so this row uses the to-review layout.
        View row = adapter.getView(0, null, null);
        int[] ids = {R.id.time, R.id.name, R.id.chapter, R.id.content, R.id.teacher};
        String[] texts = {"05-08 19:30", "Java", "Ch1", "Intro", "Wang"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_one).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.view_two).getVisibility());
        // Reusing the row for position 1 swaps the dividers, so the adapter sets both on every
        // call, not only on position 0.
        adapter.getView(1, row, null);
        assertEquals(View.GONE, row.findViewById(R.id.view_one).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_two).getVisibility());
    }
}
