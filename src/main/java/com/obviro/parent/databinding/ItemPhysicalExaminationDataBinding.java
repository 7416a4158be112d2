/*
 * Gives typed access to the four children of the item_physical_examination_data layout, whose root
 * is a LinearLayout: an ImageView and three TextViews with the IDs parameter, result and type.
 * inflate builds the tree, and bind checks and collects the children, failing with the name of the
 * first missing ID.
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

public final class ItemPhysicalExaminationDataBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so bind requires the layout's root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView parameter;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView type;

  private ItemPhysicalExaminationDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageType, @NonNull TextView parameter, @NonNull TextView result,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.imageType = imageType;
    this.parameter = parameter;
    this.result = result;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalExaminationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalExaminationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that root is the inflated LinearLayout, not
    // parent.
    View root = inflater.inflate(R.layout.item_physical_examination_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalExaminationDataBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control skips the return. For example, if only type is missing,
    // the first three lookups succeed and id ends as R.id.type.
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

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemPhysicalExaminationDataBinding((LinearLayout) rootView, imageType, parameter,
          result, type);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
