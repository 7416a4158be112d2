/*
 * Gives typed access to the image and three text views of the item_physical_examination_feeds_data
 * layout. Both inflate methods end in bind, which looks each required child up by id and either
 * builds the holder or throws, naming the first id it could not find. The private constructor only
 * stores references, so every instance comes from bind.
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

public final class ItemPhysicalExaminationFeedsDataBinding implements ViewBinding {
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

  private ItemPhysicalExaminationFeedsDataBinding(@NonNull LinearLayout rootView,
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
  public static ItemPhysicalExaminationFeedsDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalExaminationFeedsDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only; the manual addView below
    // then attaches when asked, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_physical_examination_feeds_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalExaminationFeedsDataBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view: if result is
    // absent, the message carries the resource name of R.id.result.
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

      // Reached only when all four children were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemPhysicalExaminationFeedsDataBinding((LinearLayout) rootView, imageType,
          parameter, result, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
