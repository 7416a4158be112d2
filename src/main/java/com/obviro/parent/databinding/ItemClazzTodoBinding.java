/*
 * Binds the item_clazz_todo layout: a ConstraintLayout root, reused as itemLayout, and eight
 * required views looked up beneath it. Inflating goes through bind, which takes the root itself as
 * itemLayout before looking up the children by id, so rootView and itemLayout refer to the same
 * object. Creation succeeds only when every lookup returns a view; otherwise it fails with a
 * NullPointerException naming the first id not found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemClazzTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivTodoType;

  @NonNull
  public final TextView toLookOver;

  @NonNull
  public final TextView todoCreatorInfo;

  @NonNull
  public final TextView todoInfo;

  @NonNull
  public final EmojiAppCompatTextView todoTitle;

  @NonNull
  public final ConstraintLayout todoType;

  @NonNull
  public final TextView todoUnfinished;

  @NonNull
  public final TextView tvTodoType;

  private ItemClazzTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivTodoType,
      @NonNull TextView toLookOver, @NonNull TextView todoCreatorInfo, @NonNull TextView todoInfo,
      @NonNull EmojiAppCompatTextView todoTitle, @NonNull ConstraintLayout todoType,
      @NonNull TextView todoUnfinished, @NonNull TextView tvTodoType) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivTodoType = ivTodoType;
    this.toLookOver = toLookOver;
    this.todoCreatorInfo = todoCreatorInfo;
    this.todoInfo = todoInfo;
    this.todoTitle = todoTitle;
    this.todoType = todoType;
    this.todoUnfinished = todoUnfinished;
    this.tvTodoType = tvTodoType;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClazzTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClazzTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_clazz_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClazzTodoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as itemLayout by cast before any lookup, since findChildViewById
      // searches below the root and would not return it. A root that is not a ConstraintLayout
      // fails here with ClassCastException, before any id is set.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_todo_type;
      ImageView ivTodoType = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoType == null) {
        break missingId;
      }

      id = R.id.to_look_over;
      TextView toLookOver = ViewBindings.findChildViewById(rootView, id);
      if (toLookOver == null) {
        break missingId;
      }

      id = R.id.todo_creator_info;
      TextView todoCreatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (todoCreatorInfo == null) {
        break missingId;
      }

      id = R.id.todo_info;
      TextView todoInfo = ViewBindings.findChildViewById(rootView, id);
      if (todoInfo == null) {
        break missingId;
      }

      id = R.id.todo_title;
      EmojiAppCompatTextView todoTitle = ViewBindings.findChildViewById(rootView, id);
      if (todoTitle == null) {
        break missingId;
      }

      id = R.id.todo_type;
      // Typed as ConstraintLayout, so a view of another type under this id fails the assignment
      // with ClassCastException rather than returning null.
      ConstraintLayout todoType = ViewBindings.findChildViewById(rootView, id);
      if (todoType == null) {
        break missingId;
      }

      id = R.id.todo_unfinished;
      TextView todoUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (todoUnfinished == null) {
        break missingId;
      }

      id = R.id.tv_todo_type;
      TextView tvTodoType = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoType == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root appears twice in the call, as
      // rootView and as itemLayout.
      return new ItemClazzTodoBinding((ConstraintLayout) rootView, itemLayout, ivTodoType,
          toLookOver, todoCreatorInfo, todoInfo, todoTitle, todoType, todoUnfinished, tvTodoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
