/*
 * Binds the item_physical_fitness_feeds_data layout to three typed fields: one image view and two
 * text views. Callers either inflate, which builds the tree and passes its root on, or call bind
 * on an already inflated view; both paths end in the same id checks, and a missing child stops
 * binding with an exception.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemPhysicalFitnessFeedsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView parameter;

  @NonNull
  public final TextView type;

  private ItemPhysicalFitnessFeedsDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageType, @NonNull TextView parameter, @NonNull TextView type) {
    this.rootView = rootView;
    this.imageType = imageType;
    this.parameter = parameter;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalFitnessFeedsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalFitnessFeedsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, so bind always sees the inflated root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_physical_fitness_feeds_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalFitnessFeedsDataBinding bind(@NonNull View rootView) {
    // Lookups run image_type, parameter, type; the first null stops the chain, so if image_type
    // and type are both missing only image_type is reported.
    int id;
    missingId: {
      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.parameter;
      TextView parameter = ViewBindings.findChildViewById(rootView, id);
      if (parameter == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemPhysicalFitnessFeedsDataBinding((LinearLayout) rootView, imageType, parameter,
          type);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
