/*
 * Builds a topic row by hand and checks that GroupDetailsItemViewHolder binds each field to the
 * view with the matching id. Fields whose id is absent stay null, and a view of the wrong class
 * makes the constructor throw.
 */
package com.zaltevan.community.adapter.viewholder;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/**
 * The topic row holder finds each view by its id: alllayout fills linearLayout, a missing id
 * leaves null, a view of another type throws.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailsItemViewHolderTest {

    @Test
    public void mapsIdsToFields() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.alllayout);
        TextView title = new TextView(context);
        title.setId(R.id.group_detail_topic_title);
        row.addView(title);

        GroupDetailsItemViewHolder holder = new GroupDetailsItemViewHolder(row);
        // The row itself carries alllayout, and findViewById also matches the view it is called
        // on, so linearLayout is the row.
        assertSame(row, holder.linearLayout);
        assertSame(title, holder.group_detail_topic_title);
        // The avatar and layout ids are absent from this row, so those fields stay null instead of
        // failing.
        assertNull(holder.group_detail_topic_avatar);
        assertNull(holder.layout);

        FrameLayout wrong = new FrameLayout(context);
        wrong.setId(R.id.group_detail_topic_avatar);
        // A FrameLayout under the avatar id cannot be cast to the avatar field's type, so building
        // a second holder over this row throws.
        row.addView(wrong);
        try {
            new GroupDetailsItemViewHolder(row);
            fail("a FrameLayout taken as the avatar");
        } catch (ClassCastException expected) {
        }
    }
}
