/*
 * Binds the views of switch_student_guide_layout without a root of its own. inflate adds the
 * layout's content into the given parent, and that parent then serves as the binding's root. bind
 * finds the BubbleTextView and the guideline among rootView's descendants and throws, naming the
 * missing id, if either is absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.bubble.BubbleTextView;
import com.obviro.parent.R;

public final class SwitchStudentGuideLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplies, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BubbleTextView switchStudent;

  @NonNull
  public final Guideline switchStudentGuideline;

  private SwitchStudentGuideLayoutBinding(@NonNull View rootView,
      @NonNull BubbleTextView switchStudent, @NonNull Guideline switchStudentGuideline) {
    this.rootView = rootView;
    this.switchStudent = switchStudent;
    this.switchStudentGuideline = switchStudentGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchStudentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind is given parent
    // rather than the inflate return value.
    inflater.inflate(R.layout.switch_student_guide_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchStudentGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the failed lookup, and that id's
    // resource name goes into the exception.
    missingId: {
      id = R.id.switch_student;
      BubbleTextView switchStudent = ViewBindings.findChildViewById(rootView, id);
      if (switchStudent == null) {
        break missingId;
      }

      id = R.id.switch_student_guideline;
      Guideline switchStudentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (switchStudentGuideline == null) {
        break missingId;
      }

      return new SwitchStudentGuideLayoutBinding(rootView, switchStudent, switchStudentGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
