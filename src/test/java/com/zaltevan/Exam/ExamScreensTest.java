/*
 * Opens each exam screen with Robolectric, taps one view and checks on the shadow activity whether
 * another screen was started, the screen finished, or neither happened. A second test checks that
 * the subject picker opens the side drawer and that its menu shows the empty layout. The shared
 * tap helper clicks, then runs the main looper for a second while drawing the view tree, so
 * delayed click handling and the drawer animation settle before the checks.
 */
package com.zaltevan.Exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question bank's screens open through their committed bindings, and each tap reaches the
 * screen it names, goes back, or (for actions nothing serves) does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {
    /** Screen, tapped view, then the screen it opens, or "back", or "stay". */
    private static final Object[][] TAPS = {
            {ExamActivity.class, R.id.record_layout, StudyRecordActivity.class},
            {ExamActivity.class, R.id.error_layout, WrongRecordActivity.class},
            {ExamActivity.class, R.id.left_layout, "back"},
            {ExamActivity.class, R.id.collection_layout, "stay"},
            {StudyRecordActivity.class, R.id.assessment_layout, ExamActivity.class},
            {StudyRecordActivity.class, R.id.error_layout, WrongRecordActivity.class},
            {StudyRecordActivity.class, R.id.left_layout, "back"},
            {WrongRecordActivity.class, R.id.assessment_layout, ExamActivity.class},
            {WrongRecordActivity.class, R.id.record_layout, StudyRecordActivity.class},
            {WrongRecordActivity.class, R.id.left_layout, "back"},
            {PracticeReportActivityTwo.class, R.id.lookParser, SingleLookParserActivity.class},
            {PracticeReportActivityTwo.class, R.id.iv_report_title_back, "back"},
            {PracticeReportActivityTwo.class, R.id.tv_apply_for_marking, "stay"},
            {SingleLookParserActivity.class, R.id.left_layout, "back"},
            {BeginExamPaperActivity.class, R.id.left_layout, "back"},
    };

    @Test
    public void eachTapReachesWhatItNames() {
        // Every row builds a fresh screen, so taps never see one another's state.
        for (Object[] tap : TAPS) {
            Activity screen = Robolectric.buildActivity(((Class<?>) tap[0]).asSubclass(Activity.class)).setup().get();
            tap(screen.findViewById((Integer) tap[1]));
            // The screen's own shadow holds the intent it started, or null.
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Failure messages name the screen and the view's resource entry.
            String what = tap[0] + " tap " + screen.getResources().getResourceEntryName((Integer) tap[1]);
            if (tap[2] instanceof Class) {
                assertEquals(what, ((Class<?>) tap[2]).getName(), started.getComponent().getClassName());
            } else {
                assertNull(what, started);
                // Nothing may be started in either case; for "back" the screen must be finishing,
                // and for "stay" it must not be.
                assertEquals(what, "back".equals(tap[2]), screen.isFinishing());
            }
        }
    }

    @Test
    public void theSubjectPickerOpensTheDrawerMenuShowingItsEmptyLayout() {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class).setup().get();
        // The screen's fields are read directly; the drawer starts closed.
        assertFalse(exam.exam_DrawerLayout.isDrawerOpen(Gravity.START));
        tap(exam.school_layout);
        assertTrue(exam.exam_DrawerLayout.isDrawerOpen(Gravity.START));
        View menu = exam.findViewById(R.id.exam_menu);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.null_layout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.sub_list).getVisibility());
    }

    /** A tap, then a second of the screen running and drawing (ButterKnife's debounce, the drawer's slide). */
    public static void tap(View view) {
        view.performClick();
        // A 1 by 1 bitmap is enough, since only the drawing passes matter here, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 20 steps of 50 ms make up the second; drawing after each step lets draw-driven work such
        // as the drawer's slide move on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.getRootView().draw(canvas);
        }
    }
}
