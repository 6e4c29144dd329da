/*
 * Binds a GroupDetailActivity's group name, member count, topic count, introduction, avatar,
 * member list, topic list and header into its fields by resource id. Four of the views (join,
 * back, add topic, more members) get a debounced click listener that calls the activity's single
 * onViewClicked. The one-argument constructor searches from the window's decor view, and each
 * required lookup fails if its view is missing or has the wrong type. unbind clears all thirteen
 * fields, removes the four listeners, and throws if the bindings were already cleared.
 */
package com.zaltevan.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * These four view references exist only so unbind can detach their click listeners.
   */
  private View joinGroupView;

  private View backLayoutView;

  private View addTopicView;

  private View moreMembersView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.groupDetailName = Utils.findRequiredViewAsType(source, R.id.group_detail_name, "field 'groupDetailName'", TextView.class);
    target.groupDetailMembers = Utils.findRequiredViewAsType(source, R.id.group_detail_members, "field 'groupDetailMembers'", TextView.class);
    target.groupDetailTopic = Utils.findRequiredViewAsType(source, R.id.group_detail_topic, "field 'groupDetailTopic'", TextView.class);
    target.groupDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.group_detail_introduction, "field 'groupDetailIntroduction'", TextView.class);
    target.groupDetailAvatar = Utils.findRequiredViewAsType(source, R.id.group_detail_avatar, "field 'groupDetailAvatar'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The member list comes from R.id.group_detail_image_list, whose id differs from the field
    // name.
    target.groupMemberview = Utils.findRequiredViewAsType(source, R.id.group_detail_image_list, "field 'groupMemberview'", RecyclerView.class);
    // Join, back, add topic and more members all call the same onViewClicked, which has to tell
    // them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.join_group, "field 'joinGroup' and method 'onViewClicked'");
    target.joinGroup = Utils.castView(view, R.id.join_group, "field 'joinGroup'", TextView.class);
    joinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The topic list is found under R.id.swipe_target, the id SwipeToLoadLayout looks for as its
    // scrolling content.
    target.topicListview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'topicListview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.add_topic, "field 'addTopic' and method 'onViewClicked'");
    target.addTopic = Utils.castView(view, R.id.add_topic, "field 'addTopic'", ImageView.class);
    addTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_members, "field 'moreMembers' and method 'onViewClicked'");
    target.moreMembers = Utils.castView(view, R.id.more_members, "field 'moreMembers'", ImageView.class);
    moreMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupDetailName = null;
    target.groupDetailMembers = null;
    target.groupDetailTopic = null;
    target.groupDetailIntroduction = null;
    target.groupDetailAvatar = null;
    target.titleText = null;
    target.groupMemberview = null;
    target.joinGroup = null;
    target.backLayout = null;
    target.topicListview = null;
    target.swipeToLoadLayout = null;
    target.addTopic = null;
    target.moreMembers = null;

    // Listeners are removed through the stored views, since the matching target fields were nulled
    // above.
    joinGroupView.setOnClickListener(null);
    joinGroupView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    addTopicView.setOnClickListener(null);
    addTopicView = null;
    moreMembersView.setOnClickListener(null);
    moreMembersView = null;
  }
}
