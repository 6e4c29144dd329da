/*
 * Connects CourseAudioActivity's annotated fields to the views in its layout and routes clicks on
 * five buttons to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and keeps the clickable ones in separate fields. unbind later clears the fields and
 * detaches the click listeners from those views. A second unbind call throws.
 */
package com.zaltevan.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

/**
 * Holds the activity until unbind clears it; a null target marks the bindings as released.
 */
public class CourseAudioActivity_ViewBinding implements Unbinder {
  private CourseAudioActivity target;

  /**
   * Each of these fields holds one clickable view, so that unbind can remove its click listener
   * later.
   */
  private View view2131230816;

  private View view2131230825;

  private View view2131230823;

  private View view2131230822;

  private View view2131230826;

  /**
   * Binds against the window's decor view, which holds the whole content layout of the activity.
   */
  @UiThread
  public CourseAudioActivity_ViewBinding(CourseAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout. The description string names
   * the field, and the method where one exists, in that error message.
   */
  @UiThread
  public CourseAudioActivity_ViewBinding(final CourseAudioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.audioPlay_back, "field 'audioPlayBack' and method 'onViewClicked'");
    target.audioPlayBack = Utils.castView(view, R.id.audioPlay_back, "field 'audioPlayBack'", ImageView.class);
    view2131230816 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this binding.
    target.audioPlayTitle = Utils.findRequiredViewAsType(source, R.id.audioPlay_title, "field 'audioPlayTitle'", TextView.class);
    target.audioPlayPlayNum = Utils.findRequiredViewAsType(source, R.id.audioPlay_playNum, "field 'audioPlayPlayNum'", TextView.class);
    target.audioPlayTeacherName = Utils.findRequiredViewAsType(source, R.id.audioPlay_teacherName, "field 'audioPlayTeacherName'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.audioPlaySpinImage = Utils.findRequiredViewAsType(source, R.id.audioPlay_spinImage, "field 'audioPlaySpinImage'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.audioPlay_spinImage_two, "field 'img_two'", ImageView.class);
    target.audioPlayInfo = Utils.findRequiredViewAsType(source, R.id.audioPlay_info, "field 'audioPlayInfo'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.audioPlay_currentTime, "field 'currentTime'", TextView.class);
    target.audioPlaySeekTitle = Utils.findRequiredViewAsType(source, R.id.audioPlay_seekTitle, "field 'audioPlaySeekTitle'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.audioPlay_totalTime, "field 'totalTime'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.seekbarLayout = Utils.findRequiredViewAsType(source, R.id.seekbarLayout, "field 'seekbarLayout'", RelativeLayout.class);
    // Each clickable view is bound the same way: find it, cast it into the field, keep it here,
    // and attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.audioPlay_playlast, "field 'audioPlayPlaylast' and method 'onViewClicked'");
    target.audioPlayPlaylast = Utils.castView(view, R.id.audioPlay_playlast, "field 'audioPlayPlaylast'", ImageView.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPlay_playBtn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = Utils.castView(view, R.id.audioPlay_playBtn, "field 'playBtn'", ImageView.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPlay_pauseBtn, "field 'pauseBtn' and method 'onViewClicked'");
    target.pauseBtn = Utils.castView(view, R.id.audioPlay_pauseBtn, "field 'pauseBtn'", ImageView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPlay_playnext, "field 'audioPlayPlaynext' and method 'onViewClicked'");
    target.audioPlayPlaynext = Utils.castView(view, R.id.audioPlay_playnext, "field 'audioPlayPlaynext'", ImageView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioPlayShare = Utils.findRequiredViewAsType(source, R.id.audioPlay_share, "field 'audioPlayShare'", LinearLayout.class);
    target.audioPlayDiscuss = Utils.findRequiredViewAsType(source, R.id.audioPlay_discuss, "field 'audioPlayDiscuss'", LinearLayout.class);
    target.audioPlayDownload = Utils.findRequiredViewAsType(source, R.id.audioPlay_download, "field 'audioPlayDownload'", LinearLayout.class);
    target.audioPlayList = Utils.findRequiredViewAsType(source, R.id.audioPlay_list, "field 'audioPlayList'", LinearLayout.class);
    target.audioPlayLin = Utils.findRequiredViewAsType(source, R.id.audio_play_lin, "field 'audioPlayLin'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields, so a second call fails fast instead of touching the
   * activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayBack = null;
    target.audioPlayTitle = null;
    target.audioPlayPlayNum = null;
    target.audioPlayTeacherName = null;
    target.imageView2 = null;
    target.audioPlaySpinImage = null;
    target.img_two = null;
    target.audioPlayInfo = null;
    target.currentTime = null;
    target.audioPlaySeekTitle = null;
    target.totalTime = null;
    target.skbProgress = null;
    target.seekbarLayout = null;
    target.audioPlayPlaylast = null;
    target.playBtn = null;
    target.pauseBtn = null;
    target.audioPlayPlaynext = null;
    target.audioPlayShare = null;
    target.audioPlayDiscuss = null;
    target.audioPlayDownload = null;
    target.audioPlayList = null;
    target.audioPlayLin = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // onViewClicked.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
