/*
 * Binds an ExamSlidingMenuFragment to its views: the constructor finds three views by id under the
 * given source view and stores them in the fragment's fields. It also sends clicks on the null
 * layout to the fragment's onViewClicked. unbind undoes this by clearing those fields and the
 * listener, and works only once.
 */
package com.zaltevan.Exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

public class ExamSlidingMenuFragment_ViewBinding implements Unbinder {
    private ExamSlidingMenuFragment target;

    private View nullLayoutView;

    @UiThread
    public ExamSlidingMenuFragment_ViewBinding(final ExamSlidingMenuFragment target, View source) {
        this.target = target;

        // These lookups throw if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.subList = Utils.findRequiredViewAsType(source, R.id.sub_list, "field 'subList'", ExpandableListView.class);
        target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.null_layout, "field 'nullLayout' and method 'onViewClicked'");
        target.nullLayout = Utils.castView(view, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        // Kept so unbind can remove the listener after the fragment's own field is cleared.
        nullLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamSlidingMenuFragment target = this.target;
        // A second unbind sees the target already set to null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subList = null;
        target.nullText = null;
        target.nullLayout = null;

        nullLayoutView.setOnClickListener(null);
        nullLayoutView = null;
    }
}
