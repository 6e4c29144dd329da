/*
 * Finds each required child view of an ExamActivity inside a source view, stores it in the
 * activity's fields, and gives eight of them a debouncing click listener that forwards to the
 * activity's onViewClicked. All binding happens in the two-argument constructor. The eight
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once: it nulls all sixteen bound fields on the activity and
 * clears the listeners, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.zaltevan.Exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

public class ExamActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private ExamActivity target;

    /**
     * Each of these eight holds one view that got a click listener, so unbind can remove it; they
     * are assigned in the constructor in the order declared here.
     */
    private View view2131230813;
    private View view2131231567;
    private View view2131231298;
    private View view2131231586;
    private View view2131231609;
    private View view2131231096;
    private View view2131230928;
    private View view2131231284;

    @UiThread
    public ExamActivity_ViewBinding(ExamActivity target) {
        // The window's decor view is the search root, so any view in the activity's content
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
        target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", ListView.class);
        target.setImage = Utils.findRequiredViewAsType(source, R.id.set_image, "field 'setImage'", ImageView.class);
        // A clickable view is looked up once untyped, cast for the activity field, and the same
        // reference is kept here for the listener, so field, listener and stored view are one
        // object.
        view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessment' and method 'onViewClicked'");
        target.assessment = Utils.castView(view, R.id.assessment_layout, "field 'assessment'", LinearLayout.class);
        view2131230813 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // posted after an accepted click, which stops a double tap from calling onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same target method, so onViewClicked must tell the
                // views apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_layout, "field 'record' and method 'onViewClicked'");
        target.record = Utils.castView(view, R.id.record_layout, "field 'record'", LinearLayout.class);
        view2131231567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
        target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
        view2131231298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        view2131231586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener, such as this one, are only assigned to the activity field, so
        // unbind just nulls them.
        target.shequ_text = Utils.findRequiredViewAsType(source, R.id.right_layout_tv, "field 'shequ_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.school_layout, "field 'school_layout' and method 'onViewClicked'");
        target.school_layout = Utils.castView(view, R.id.school_layout, "field 'school_layout'", LinearLayout.class);
        view2131231609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.school_text = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'school_text'", TextView.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
        target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        view2131231096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
        target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lastTimeText is a TextView, not a layout, yet it is bound and clickable the same way as
        // the layouts.
        view = Utils.findRequiredView(source, R.id.last_time_text, "field 'lastTimeText' and method 'onViewClicked'");
        target.lastTimeText = Utils.castView(view, R.id.last_time_text, "field 'lastTimeText'", TextView.class);
        view2131231284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.head_exal = Utils.findRequiredViewAsType(source, R.id.head_exal, "field 'head_exal'", LinearLayout.class);
        target.exam_DrawerLayout = Utils.findRequiredViewAsType(source, R.id.exam_drawerlayout, "field 'exam_DrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamActivity target = this.target;
        // The check comes before anything is cleared; on a second call the stored views are
        // already null and the setOnClickListener calls below would otherwise fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sideMenu = null;
        target.classification = null;
        target.setImage = null;
        target.assessment = null;
        target.record = null;
        target.leftLayout = null;
        target.rightLayout = null;
        target.shequ_text = null;
        target.school_layout = null;
        target.school_text = null;
        target.leftText = null;
        target.errorLayout = null;
        target.collectionLayout = null;
        target.lastTimeText = null;
        target.head_exal = null;
        target.exam_DrawerLayout = null;

        // The anonymous listeners hold a reference to the activity, so removing them stops views
        // that outlive the activity from keeping it alive.
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
        view2131231567.setOnClickListener(null);
        view2131231567 = null;
        view2131231298.setOnClickListener(null);
        view2131231298 = null;
        view2131231586.setOnClickListener(null);
        view2131231586 = null;
        view2131231609.setOnClickListener(null);
        view2131231609 = null;
        view2131231096.setOnClickListener(null);
        view2131231096 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
    }
}
