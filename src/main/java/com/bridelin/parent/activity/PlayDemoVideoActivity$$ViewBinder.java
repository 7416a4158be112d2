/*
 * Binds PlayDemoVideoActivity's ButterKnife fields. bind finds each required view by id in the
 * source, casts it to the field's type and assigns it. It also routes clicks on the pause button
 * through a debouncing listener to the activity's bt_pause method. The text arguments name the
 * field or method in the error raised when a view is missing or of the wrong type. unbind clears
 * the three fields again.
 */
package com.bridelin.parent.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;

public class PlayDemoVideoActivity$$ViewBinder<T extends PlayDemoVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.sv_video, "field 'sv_video'");
    target.sv_video = (SurfaceView) finder.castView(view, R.id.sv_video, "field 'sv_video'");
    View view1 = (View) finder.findRequiredView(source, R.id.sk_progress, "field 'sk_progress'");
    target.sk_progress = (SeekBar) finder.castView(view1, R.id.sk_progress, "field 'sk_progress'");
    View view2 = (View) finder.findRequiredView(source, R.id.bt_pause, "field 'bt_pause' and method 'bt_pause'");
    target.bt_pause = (TextView) finder.castView(view2, R.id.bt_pause, "field 'bt_pause'");
    view2.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bt_pause(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.sv_video = null;
    target.sk_progress = null;
    target.bt_pause = null;
  }
}
