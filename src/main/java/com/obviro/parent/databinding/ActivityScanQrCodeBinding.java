/*
 * Binds three required views of the activity_scan_qr_code layout to typed fields: a
 * DecoratedBarcodeView barcode scanner view, a TextView and a nested ConstraintLayout. inflate
 * builds the tree and calls bind, which looks each view up by ID. If a lookup fails, bind throws a
 * NullPointerException naming the first missing one, so a returned binding always has all three
 * fields set.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obviro.parent.R;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final TextView finishPage;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull TextView finishPage,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.finishPage = finishPage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Labeled block: a failed lookup breaks out before the return, and id, set just before that
    // lookup, names the missing view.
    missingId: {
      id = R.id.barcode_view;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, R.id.barcode_view);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.finish_page;
      TextView finishPage = ViewBindings.findChildViewById(rootView, R.id.finish_page);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout; titleLayout is a
      // separate ConstraintLayout found inside it.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, barcodeView, finishPage,
          titleLayout);
    }
    // getResourceName gives package:type/entry form, so a tree without finish_page yields a
    // message ending in :id/finish_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
