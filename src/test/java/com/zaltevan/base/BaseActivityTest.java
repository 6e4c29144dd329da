/*
 * Drives a small BaseActivity subclass under Robolectric to pin down how the base screen behaves.
 * Screen adds one entry per hook to its calls list. Its component hook also records whether the
 * layout is already set and whether the screen is already in the application's activity stack, so
 * one list shows the order of the create steps. The other tests check that openActivity copies a
 * bundle into the extras of the started intent. They also check that the loading dialog is built
 * once, reused, and can be cancelled any number of times.
 */
package com.zaltevan.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens' base: hook order, opening screens, the loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen that records its hooks. */
    public static class Screen extends BaseActivity {
        /**
         * Filled by the hooks in the order they run during create, and compared as a whole list by
         * the first test.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected int initContentView() {
            // Any layout that holds R.id.get_into will do, because initComponent looks up that id
            // to show the layout is already set when the hook runs.
            return R.layout.item_live_directory;
        }

        @Override
        protected void initComponent() {
            // Records two booleans: whether the view was found, and whether the screen is already
            // in the stack. The entry "component true true" therefore means both happened before
            // this first hook.
            calls.add("component " + (findViewById(R.id.get_into) != null) + " "
                    + DemoApplication.getInstance().getActivityStack().activityList.contains(this));
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        protected void addListener() {
            calls.add("listener");
        }
    }

    @Test
    public void hooksRunInOrderAfterLayoutAndStack() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create();
        Screen screen = controller.get();
        assertEquals(Arrays.asList("component true true", "data", "listener"), screen.calls);
        controller.destroy();
        // Destroy must take the screen out of the stack again, or the stack would still hold the
        // finished screen.
        assertFalse(DemoApplication.getInstance().getActivityStack().activityList.contains(screen));
    }

    @Test
    public void openActivityPutsBundleAsExtras() {
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", 7);
        bundle.putString("from", "LiveingFragment");
        screen.openActivity(Screen.class, bundle);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Screen.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("courseId", 0));
        assertEquals("LiveingFragment", intent.getStringExtra("from"));
        screen.openActivity(Screen.class);
        // Without a bundle, the started intent has no extras at all.
        assertNull(shadowOf(screen).getNextStartedActivity().getExtras());
    }

    @Test
    public void loadingShowsOnceAndCancelsSafely() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Cancelling before any dialog exists must not throw.
        screen.cancelLoading();
        screen.showLoading(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A second show, even with a context passed in, reuses the dialog already on screen rather
        // than opening another.
        screen.showLoading(screen);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        screen.cancelLoading();
        assertFalse(dialog.isShowing());
        // A second cancel, after the dialog is already closed, must also pass without error.
        screen.cancelLoading();
    }
}
