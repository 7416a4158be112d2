/*
 * Binds the item_released_growth_plan layout: thirty-four child views are looked up under a
 * ConstraintLayout root and kept as final public fields. Four parallel groups, itemPlan1 to
 * itemPlan4, each hold a ConstraintLayout, one ImageView and four TextViews. Ten standalone views
 * follow, among them two ShadowView instances and a GrowthPlanAudioLayout. inflate builds the tree
 * and passes its root to bind, which checks the ids one by one and returns a binding only when
 * every one is present; otherwise it throws for the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.widgets.GrowthPlanAudioLayout;
import com.loopeer.shadow.ShadowView;

public final class ItemReleasedGrowthPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four groups with the same shape: a ConstraintLayout followed by completed, content,
   * title, type and uncompleted views, bound from ids item_plan1 through item_plan1_uncompleted.
   */
  @NonNull
  public final ConstraintLayout itemPlan1;

  /**
   * Completed is an ImageView while the other four group members are TextViews, so code that
   * handles a group uniformly has to treat this one separately.
   */
  @NonNull
  public final ImageView itemPlan1Completed;

  @NonNull
  public final TextView itemPlan1Content;

  @NonNull
  public final TextView itemPlan1Title;

  @NonNull
  public final TextView itemPlan1Type;

  @NonNull
  public final TextView itemPlan1Uncompleted;

  /**
   * Second group, same six-view shape as the first, with ids prefixed item_plan2.
   */
  @NonNull
  public final ConstraintLayout itemPlan2;

  @NonNull
  public final ImageView itemPlan2Completed;

  @NonNull
  public final TextView itemPlan2Content;

  @NonNull
  public final TextView itemPlan2Title;

  @NonNull
  public final TextView itemPlan2Type;

  @NonNull
  public final TextView itemPlan2Uncompleted;

  /**
   * Third group, same shape, ids prefixed item_plan3.
   */
  @NonNull
  public final ConstraintLayout itemPlan3;

  @NonNull
  public final ImageView itemPlan3Completed;

  @NonNull
  public final TextView itemPlan3Content;

  @NonNull
  public final TextView itemPlan3Title;

  @NonNull
  public final TextView itemPlan3Type;

  @NonNull
  public final TextView itemPlan3Uncompleted;

  /**
   * Fourth and last group, same shape, ids prefixed item_plan4.
   */
  @NonNull
  public final ConstraintLayout itemPlan4;

  @NonNull
  public final ImageView itemPlan4Completed;

  @NonNull
  public final TextView itemPlan4Content;

  @NonNull
  public final TextView itemPlan4Title;

  @NonNull
  public final TextView itemPlan4Type;

  @NonNull
  public final TextView itemPlan4Uncompleted;

  /**
   * The ten fields from here on belong to no numbered group and are bound after all four groups.
   */
  @NonNull
  public final ImageView itemPlanAnchor;

  /**
   * Typed as GrowthPlanAudioLayout, so the view at item_plan_audio has to be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final GrowthPlanAudioLayout itemPlanAudio;

  @NonNull
  public final TextView itemPlanClazz;

  /**
   * Bound from item_plan_content, a different id from the per-group item_planN_content views;
   * mixing them up compiles but points at the wrong view.
   */
  @NonNull
  public final TextView itemPlanContent;

  /**
   * itemPlanDetail and itemPlanIntroduce are ShadowView instances from com.loopeer.shadow; bind
   * casts to that type, so changing their class in the layout breaks binding.
   */
  @NonNull
  public final ShadowView itemPlanDetail;

  @NonNull
  public final ShadowView itemPlanIntroduce;

  @NonNull
  public final TextView itemPlanPublish;

  @NonNull
  public final TextView itemPlanReadMore;

  @NonNull
  public final TextView itemPlanTitle;

  /**
   * A nested ConstraintLayout distinct from rootView, found by the item_plan_top id.
   */
  @NonNull
  public final ConstraintLayout itemPlanTop;

  /**
   * Parameter order matches the argument list in bind one for one; many neighbours share the
   * TextView type, so swapping two arguments would still compile and wire the wrong views.
   */
  private ItemReleasedGrowthPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPlan1, @NonNull ImageView itemPlan1Completed,
      @NonNull TextView itemPlan1Content, @NonNull TextView itemPlan1Title,
      @NonNull TextView itemPlan1Type, @NonNull TextView itemPlan1Uncompleted,
      @NonNull ConstraintLayout itemPlan2, @NonNull ImageView itemPlan2Completed,
      @NonNull TextView itemPlan2Content, @NonNull TextView itemPlan2Title,
      @NonNull TextView itemPlan2Type, @NonNull TextView itemPlan2Uncompleted,
      @NonNull ConstraintLayout itemPlan3, @NonNull ImageView itemPlan3Completed,
      @NonNull TextView itemPlan3Content, @NonNull TextView itemPlan3Title,
      @NonNull TextView itemPlan3Type, @NonNull TextView itemPlan3Uncompleted,
      @NonNull ConstraintLayout itemPlan4, @NonNull ImageView itemPlan4Completed,
      @NonNull TextView itemPlan4Content, @NonNull TextView itemPlan4Title,
      @NonNull TextView itemPlan4Type, @NonNull TextView itemPlan4Uncompleted,
      @NonNull ImageView itemPlanAnchor, @NonNull GrowthPlanAudioLayout itemPlanAudio,
      @NonNull TextView itemPlanClazz, @NonNull TextView itemPlanContent,
      @NonNull ShadowView itemPlanDetail, @NonNull ShadowView itemPlanIntroduce,
      @NonNull TextView itemPlanPublish, @NonNull TextView itemPlanReadMore,
      @NonNull TextView itemPlanTitle, @NonNull ConstraintLayout itemPlanTop) {
    this.rootView = rootView;
    this.itemPlan1 = itemPlan1;
    this.itemPlan1Completed = itemPlan1Completed;
    this.itemPlan1Content = itemPlan1Content;
    this.itemPlan1Title = itemPlan1Title;
    this.itemPlan1Type = itemPlan1Type;
    this.itemPlan1Uncompleted = itemPlan1Uncompleted;
    this.itemPlan2 = itemPlan2;
    this.itemPlan2Completed = itemPlan2Completed;
    this.itemPlan2Content = itemPlan2Content;
    this.itemPlan2Title = itemPlan2Title;
    this.itemPlan2Type = itemPlan2Type;
    this.itemPlan2Uncompleted = itemPlan2Uncompleted;
    this.itemPlan3 = itemPlan3;
    this.itemPlan3Completed = itemPlan3Completed;
    this.itemPlan3Content = itemPlan3Content;
    this.itemPlan3Title = itemPlan3Title;
    this.itemPlan3Type = itemPlan3Type;
    this.itemPlan3Uncompleted = itemPlan3Uncompleted;
    this.itemPlan4 = itemPlan4;
    this.itemPlan4Completed = itemPlan4Completed;
    this.itemPlan4Content = itemPlan4Content;
    this.itemPlan4Title = itemPlan4Title;
    this.itemPlan4Type = itemPlan4Type;
    this.itemPlan4Uncompleted = itemPlan4Uncompleted;
    this.itemPlanAnchor = itemPlanAnchor;
    this.itemPlanAudio = itemPlanAudio;
    this.itemPlanClazz = itemPlanClazz;
    this.itemPlanContent = itemPlanContent;
    this.itemPlanDetail = itemPlanDetail;
    this.itemPlanIntroduce = itemPlanIntroduce;
    this.itemPlanPublish = itemPlanPublish;
    this.itemPlanReadMore = itemPlanReadMore;
    this.itemPlanTitle = itemPlanTitle;
    this.itemPlanTop = itemPlanTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleasedGrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleasedGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only lends layout params, and when
    // attachToParent is true addView below appends the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_released_growth_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleasedGrowthPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path after this block, with id left at the id that
    // failed.
    missingId: {
      // Ids are checked in alphabetical order, group 1 first. For example, if item_plan3_title is
      // missing, fifteen lookups succeed, the sixteenth fails, and the remaining eighteen are
      // never searched.
      id = R.id.item_plan1;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException rather than yielding null.
      ConstraintLayout itemPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan1 == null) {
        break missingId;
      }

      id = R.id.item_plan1_completed;
      ImageView itemPlan1Completed = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan1Completed == null) {
        break missingId;
      }

      id = R.id.item_plan1_content;
      TextView itemPlan1Content = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan1Content == null) {
        break missingId;
      }

      id = R.id.item_plan1_title;
      TextView itemPlan1Title = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan1Title == null) {
        break missingId;
      }

      id = R.id.item_plan1_type;
      TextView itemPlan1Type = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan1Type == null) {
        break missingId;
      }

      id = R.id.item_plan1_uncompleted;
      TextView itemPlan1Uncompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan1Uncompleted == null) {
        break missingId;
      }

      // Group 2 repeats the six-step pattern of group 1.
      id = R.id.item_plan2;
      ConstraintLayout itemPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan2 == null) {
        break missingId;
      }

      id = R.id.item_plan2_completed;
      ImageView itemPlan2Completed = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan2Completed == null) {
        break missingId;
      }

      id = R.id.item_plan2_content;
      TextView itemPlan2Content = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan2Content == null) {
        break missingId;
      }

      id = R.id.item_plan2_title;
      TextView itemPlan2Title = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan2Title == null) {
        break missingId;
      }

      id = R.id.item_plan2_type;
      TextView itemPlan2Type = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan2Type == null) {
        break missingId;
      }

      id = R.id.item_plan2_uncompleted;
      TextView itemPlan2Uncompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan2Uncompleted == null) {
        break missingId;
      }

      // Group 3, same pattern; its title lookup is the sixteenth overall.
      id = R.id.item_plan3;
      ConstraintLayout itemPlan3 = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan3 == null) {
        break missingId;
      }

      id = R.id.item_plan3_completed;
      ImageView itemPlan3Completed = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan3Completed == null) {
        break missingId;
      }

      id = R.id.item_plan3_content;
      TextView itemPlan3Content = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan3Content == null) {
        break missingId;
      }

      id = R.id.item_plan3_title;
      TextView itemPlan3Title = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan3Title == null) {
        break missingId;
      }

      id = R.id.item_plan3_type;
      TextView itemPlan3Type = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan3Type == null) {
        break missingId;
      }

      id = R.id.item_plan3_uncompleted;
      TextView itemPlan3Uncompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan3Uncompleted == null) {
        break missingId;
      }

      // Group 4, the last of the numbered groups.
      id = R.id.item_plan4;
      ConstraintLayout itemPlan4 = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan4 == null) {
        break missingId;
      }

      id = R.id.item_plan4_completed;
      ImageView itemPlan4Completed = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan4Completed == null) {
        break missingId;
      }

      id = R.id.item_plan4_content;
      TextView itemPlan4Content = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan4Content == null) {
        break missingId;
      }

      id = R.id.item_plan4_title;
      TextView itemPlan4Title = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan4Title == null) {
        break missingId;
      }

      id = R.id.item_plan4_type;
      TextView itemPlan4Type = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan4Type == null) {
        break missingId;
      }

      id = R.id.item_plan4_uncompleted;
      TextView itemPlan4Uncompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemPlan4Uncompleted == null) {
        break missingId;
      }

      // With all 24 group views found, the ten standalone views are checked from anchor through
      // top.
      id = R.id.item_plan_anchor;
      ImageView itemPlanAnchor = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanAnchor == null) {
        break missingId;
      }

      id = R.id.item_plan_audio;
      GrowthPlanAudioLayout itemPlanAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanAudio == null) {
        break missingId;
      }

      id = R.id.item_plan_clazz;
      TextView itemPlanClazz = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanClazz == null) {
        break missingId;
      }

      id = R.id.item_plan_content;
      TextView itemPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanContent == null) {
        break missingId;
      }

      id = R.id.item_plan_detail;
      // The cast to ShadowView happens at this assignment, so a view of another class under this
      // id throws ClassCastException here.
      ShadowView itemPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanDetail == null) {
        break missingId;
      }

      id = R.id.item_plan_introduce;
      ShadowView itemPlanIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanIntroduce == null) {
        break missingId;
      }

      id = R.id.item_plan_publish;
      TextView itemPlanPublish = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanPublish == null) {
        break missingId;
      }

      id = R.id.item_plan_read_more;
      TextView itemPlanReadMore = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanReadMore == null) {
        break missingId;
      }

      id = R.id.item_plan_title;
      TextView itemPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanTitle == null) {
        break missingId;
      }

      id = R.id.item_plan_top;
      ConstraintLayout itemPlanTop = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanTop == null) {
        break missingId;
      }

      // All 34 children are non-null here; the ConstraintLayout cast of rootView is the final
      // check and throws ClassCastException for any other root type.
      return new ItemReleasedGrowthPlanBinding((ConstraintLayout) rootView, itemPlan1,
          itemPlan1Completed, itemPlan1Content, itemPlan1Title, itemPlan1Type,
          itemPlan1Uncompleted, itemPlan2, itemPlan2Completed, itemPlan2Content, itemPlan2Title,
          itemPlan2Type, itemPlan2Uncompleted, itemPlan3, itemPlan3Completed, itemPlan3Content,
          itemPlan3Title, itemPlan3Type, itemPlan3Uncompleted, itemPlan4, itemPlan4Completed,
          itemPlan4Content, itemPlan4Title, itemPlan4Type, itemPlan4Uncompleted, itemPlanAnchor,
          itemPlanAudio, itemPlanClazz, itemPlanContent, itemPlanDetail, itemPlanIntroduce,
          itemPlanPublish, itemPlanReadMore, itemPlanTitle, itemPlanTop);
    }
    // id still holds the failed lookup's id, such as R.id.item_plan3_title in the example above,
    // so the message names that single resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
