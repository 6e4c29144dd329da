/*
 * Tab switcher for the main screen. One controller is kept in a static field for each activity.
 * showFragment builds a single transaction that adds or shows the wanted fragment and hides every
 * other added one, then runs it synchronously.
 */
package com.zaltevan.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Holds the main screen's five tab fragments in one container: 0 home, 1 courses, 2 live,
 * 3 teachers, 4 me. A tab's fragment is added the first time it is shown and after that only
 * shown and hidden, so its onHiddenChanged runs on each switch.
 */
public class FragmentController {
    /**
     * The field is static, so it outlives a screen; getInstance replaces it when a different
     * activity asks.
     */
    private static FragmentController controller;
    private final FragmentActivity activity;
    private final int containerId;
    /**
     * The five fragments are created with the controller, so each index always maps to the same
     * instance for that activity.
     */
    private final Fragment[] fragments = {new HomeFragment(), new CourseFragment(),
            new LiveFragment(), new TeacherFragment(), new MyInfoFragment()};

    private FragmentController(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /** The controller of this activity; a new activity gets a new one with new fragments. */
    public static FragmentController getInstance(FragmentActivity activity, @IdRes int containerId) {
        // Activities are compared by identity. containerId is used only when a new controller is
        // made, so a later call with another id keeps the first one.
        if (controller == null || controller.activity != activity) {
            controller = new FragmentController(activity, containerId);
        }
        return controller;
    }

    /**
     * Shows the fragment at index and hides the others, at once: a second call in the same pass
     * (a tab jump checks the button and shows the tab again) finds the fragment added.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // The isAdded check keeps a fragment from being added to the container twice.
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(containerId, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                // Only added fragments are hidden; a fragment that was never shown is skipped.
                transaction.hide(fragments[i]);
            }
        }
        // commitNow runs the transaction before returning, so every isAdded check in the next call
        // sees the result of this one.
        transaction.commitNow();
    }
}
