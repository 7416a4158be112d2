/*
 * Binds a LinearLayout-rooted layout holding four text views for cancelling, describing,
 * confirming and labelling an upgrade. The two inflate overloads create the view tree and delegate
 * to bind. bind checks cancel_upgrade, upgrade_content, upgrade_now and version_name in that order
 * and builds the binding only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing resource.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogVersionUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelUpgrade;

  @NonNull
  public final TextView upgradeContent;

  @NonNull
  public final TextView upgradeNow;

  @NonNull
  public final TextView versionName;

  private DialogVersionUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelUpgrade, @NonNull TextView upgradeContent,
      @NonNull TextView upgradeNow, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cancelUpgrade = cancelUpgrade;
    this.upgradeContent = upgradeContent;
    this.upgradeNow = upgradeNow;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout itself is returned because attachToRoot is false, which lets bind cast
    // it to LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_version_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing view's id. For example, if upgrade_now is absent, version_name is not
    // searched and the message names upgrade_now.
    missingId: {
      id = R.id.cancel_upgrade;
      TextView cancelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpgrade == null) {
        break missingId;
      }

      id = R.id.upgrade_content;
      TextView upgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (upgradeContent == null) {
        break missingId;
      }

      id = R.id.upgrade_now;
      TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which keeps the @NonNull fields
      // true. A root that is not a LinearLayout throws ClassCastException here.
      return new DialogVersionUploadBinding((LinearLayout) rootView, cancelUpgrade, upgradeContent,
          upgradeNow, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
