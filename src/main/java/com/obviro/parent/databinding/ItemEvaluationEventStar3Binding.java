/*
 * Binds the item_evaluation_event_star_3 layout: a ConstraintLayout root holding content, subTitle
 * and title text views and a LinearLayout used as rating_bar. inflate creates the view from its
 * layout resource and forwards it to bind. bind finds the four children by id in a fixed order and
 * builds the holder through the private constructor, throwing if any child is absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemEvaluationEventStar3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout ratingBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemEvaluationEventStar3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout ratingBar, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.ratingBar = ratingBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationEventStar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationEventStar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view only when asked. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_evaluation_event_star_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationEventStar3Binding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, break leaves the block with id still set to that view's id. For
    // example, a layout lacking rating_bar stops there, and subTitle and title are never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      LinearLayout ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEvaluationEventStar3Binding((ConstraintLayout) rootView, content, ratingBar,
          subTitle, title);
    }
    // Only reached when a view is missing; the resolved name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
