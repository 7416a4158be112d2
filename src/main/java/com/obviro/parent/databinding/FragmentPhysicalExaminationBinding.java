/*
 * Wraps the inflated fragment_physical_examination layout in an object that holds direct
 * references to its views, so callers reach each view without their own lookups. Callers enter
 * through inflate, which inflates the layout and can add it to a parent, or through bind, which
 * starts from an existing root; both paths end in bind. bind looks up each required id in a fixed
 * order and passes every included row view to ItemPhysicalFitnessDataBinding.bind or
 * ItemPhysicalExaminationDataBinding.bind. It calls the private constructor only when every lookup
 * succeeds. The first id it cannot find stops the lookups and is reported by name in a
 * NullPointerException, so a partly filled instance is never returned.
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

/**
 * Instances come only from bind through the private constructor, so every final field below is set
 * once, to a view or nested binding that bind has already checked for null.
 */
public final class FragmentPhysicalExaminationBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind fills it by casting the
   * root it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAlbumPhysicalExaminationTitle;

  /**
   * Each itemFitness field is the nested binding for one included row of the fitness section,
   * built in bind from the view with the matching item_fitness_ id; for example, itemFitnessHop
   * comes from R.id.item_fitness_hop.
   */
  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessBackForth;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessBalanceBeam;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessFootball;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessForwardBending;

  /**
   * Its id is R.id.item_fitness_grip_trength, so the layout must keep that exact spelling or bind
   * reports the view as missing.
   */
  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessGripTrength;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessHang;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessHeight;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessHop;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessJumpWithBothFeet;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessLeftHandBounce;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessLeftHandThrow;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessRightHandBounce;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessRightHandThrow;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessRopeSkipping;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessShotTennis;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessSingleFootStand;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessStandingJump;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessSteeplechase;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessStraightRun;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessTapBall;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessVitalCapacity;

  @NonNull
  public final ItemPhysicalFitnessDataBinding itemFitnessWeight;

  /**
   * A plain TextView stored as found, unlike the item rows around it, which are each wrapped in
   * their own binding.
   */
  @NonNull
  public final TextView itemPhysicalExaminationCreator;

  /**
   * Each itemPhysicalExamination field except the creator TextView is a nested
   * ItemPhysicalExaminationDataBinding, built in bind from the view with the matching
   * item_physical_examination_ id.
   */
  @NonNull
  public final ItemPhysicalExaminationDataBinding itemPhysicalExaminationHeight;

  @NonNull
  public final ItemPhysicalExaminationDataBinding itemPhysicalExaminationHeme;

  @NonNull
  public final ItemPhysicalExaminationDataBinding itemPhysicalExaminationLeftEyesight;

  @NonNull
  public final ItemPhysicalExaminationDataBinding itemPhysicalExaminationRightEyesight;

  @NonNull
  public final ItemPhysicalExaminationDataBinding itemPhysicalExaminationTooth;

  @NonNull
  public final ItemPhysicalExaminationDataBinding itemPhysicalExaminationWeight;

  /**
   * llExamination and llFitness are section containers that bind checks for presence and then
   * stores without wrapping.
   */
  @NonNull
  public final LinearLayout llExamination;

  @NonNull
  public final LinearLayout llFitness;

  /**
   * Only bind calls this constructor, after checking every argument; the constructor just stores
   * each argument in the field of the same name.
   */
  private FragmentPhysicalExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAlbumPhysicalExaminationTitle,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessBackForth,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessBalanceBeam,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessFootball,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessForwardBending,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessGripTrength,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessHang,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessHeight,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessHop,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessJumpWithBothFeet,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessLeftHandBounce,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessLeftHandThrow,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessRightHandBounce,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessRightHandThrow,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessRopeSkipping,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessShotTennis,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessSingleFootStand,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessStandingJump,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessSteeplechase,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessStraightRun,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessTapBall,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessVitalCapacity,
      @NonNull ItemPhysicalFitnessDataBinding itemFitnessWeight,
      @NonNull TextView itemPhysicalExaminationCreator,
      @NonNull ItemPhysicalExaminationDataBinding itemPhysicalExaminationHeight,
      @NonNull ItemPhysicalExaminationDataBinding itemPhysicalExaminationHeme,
      @NonNull ItemPhysicalExaminationDataBinding itemPhysicalExaminationLeftEyesight,
      @NonNull ItemPhysicalExaminationDataBinding itemPhysicalExaminationRightEyesight,
      @NonNull ItemPhysicalExaminationDataBinding itemPhysicalExaminationTooth,
      @NonNull ItemPhysicalExaminationDataBinding itemPhysicalExaminationWeight,
      @NonNull LinearLayout llExamination, @NonNull LinearLayout llFitness) {
    this.rootView = rootView;
    this.itemAlbumPhysicalExaminationTitle = itemAlbumPhysicalExaminationTitle;
    this.itemFitnessBackForth = itemFitnessBackForth;
    this.itemFitnessBalanceBeam = itemFitnessBalanceBeam;
    this.itemFitnessFootball = itemFitnessFootball;
    this.itemFitnessForwardBending = itemFitnessForwardBending;
    this.itemFitnessGripTrength = itemFitnessGripTrength;
    this.itemFitnessHang = itemFitnessHang;
    this.itemFitnessHeight = itemFitnessHeight;
    this.itemFitnessHop = itemFitnessHop;
    this.itemFitnessJumpWithBothFeet = itemFitnessJumpWithBothFeet;
    this.itemFitnessLeftHandBounce = itemFitnessLeftHandBounce;
    this.itemFitnessLeftHandThrow = itemFitnessLeftHandThrow;
    this.itemFitnessRightHandBounce = itemFitnessRightHandBounce;
    this.itemFitnessRightHandThrow = itemFitnessRightHandThrow;
    this.itemFitnessRopeSkipping = itemFitnessRopeSkipping;
    this.itemFitnessShotTennis = itemFitnessShotTennis;
    this.itemFitnessSingleFootStand = itemFitnessSingleFootStand;
    this.itemFitnessStandingJump = itemFitnessStandingJump;
    this.itemFitnessSteeplechase = itemFitnessSteeplechase;
    this.itemFitnessStraightRun = itemFitnessStraightRun;
    this.itemFitnessTapBall = itemFitnessTapBall;
    this.itemFitnessVitalCapacity = itemFitnessVitalCapacity;
    this.itemFitnessWeight = itemFitnessWeight;
    this.itemPhysicalExaminationCreator = itemPhysicalExaminationCreator;
    this.itemPhysicalExaminationHeight = itemPhysicalExaminationHeight;
    this.itemPhysicalExaminationHeme = itemPhysicalExaminationHeme;
    this.itemPhysicalExaminationLeftEyesight = itemPhysicalExaminationLeftEyesight;
    this.itemPhysicalExaminationRightEyesight = itemPhysicalExaminationRightEyesight;
    this.itemPhysicalExaminationTooth = itemPhysicalExaminationTooth;
    this.itemPhysicalExaminationWeight = itemPhysicalExaminationWeight;
    this.llExamination = llExamination;
    this.llFitness = llFitness;
  }

  /**
   * Returns the LinearLayout that bind received as rootView, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root gets no LayoutParams from a parent and
   * has no parent when returned.
   */
  @NonNull
  public static FragmentPhysicalExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both overloads share one inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it;
   * with false, parent may be null.
   */
  @NonNull
  public static FragmentPhysicalExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the root to it, and the call returns the layout's own top view rather
    // than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_physical_examination, parent, false);
    // The root is attached by hand after inflation so that the view passed to bind is the layout
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so a layout that lacks a required id throws here even after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView, and
   * ClassCastException if rootView is not a LinearLayout; the cast runs only after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentPhysicalExaminationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_album_physical_examination_title;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // its generic result is assigned to the declared type unchecked, so a view with this id of
      // another type fails here with ClassCastException.
      TextView itemAlbumPhysicalExaminationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumPhysicalExaminationTitle == null) {
        break missingId;
      }

      // Each included row is first found as a plain View, and the null check comes before the
      // nested bind so that a missing row is reported under its own id.
      id = R.id.item_fitness_back_forth;
      View itemFitnessBackForth = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessBackForth == null) {
        break missingId;
      }
      // The nested bind resolves the row's own child views, and any exception it throws propagates
      // directly rather than through this block's break, so the message below does not cover it.
      ItemPhysicalFitnessDataBinding binditemFitnessBackForth = ItemPhysicalFitnessDataBinding.bind(itemFitnessBackForth);

      id = R.id.item_fitness_balance_beam;
      View itemFitnessBalanceBeam = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessBalanceBeam == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessBalanceBeam = ItemPhysicalFitnessDataBinding.bind(itemFitnessBalanceBeam);

      id = R.id.item_fitness_football;
      View itemFitnessFootball = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessFootball == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessFootball = ItemPhysicalFitnessDataBinding.bind(itemFitnessFootball);

      id = R.id.item_fitness_forward_bending;
      View itemFitnessForwardBending = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessForwardBending == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessForwardBending = ItemPhysicalFitnessDataBinding.bind(itemFitnessForwardBending);

      // The id keeps the grip_trength spelling; the layout must use the same resource name or the
      // lookup returns null.
      id = R.id.item_fitness_grip_trength;
      View itemFitnessGripTrength = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessGripTrength == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessGripTrength = ItemPhysicalFitnessDataBinding.bind(itemFitnessGripTrength);

      id = R.id.item_fitness_hang;
      View itemFitnessHang = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessHang == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessHang = ItemPhysicalFitnessDataBinding.bind(itemFitnessHang);

      id = R.id.item_fitness_height;
      View itemFitnessHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessHeight == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessHeight = ItemPhysicalFitnessDataBinding.bind(itemFitnessHeight);

      id = R.id.item_fitness_hop;
      View itemFitnessHop = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessHop == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessHop = ItemPhysicalFitnessDataBinding.bind(itemFitnessHop);

      id = R.id.item_fitness_jump_with_both_feet;
      View itemFitnessJumpWithBothFeet = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessJumpWithBothFeet == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessJumpWithBothFeet = ItemPhysicalFitnessDataBinding.bind(itemFitnessJumpWithBothFeet);

      id = R.id.item_fitness_left_hand_bounce;
      View itemFitnessLeftHandBounce = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessLeftHandBounce == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessLeftHandBounce = ItemPhysicalFitnessDataBinding.bind(itemFitnessLeftHandBounce);

      id = R.id.item_fitness_left_hand_throw;
      View itemFitnessLeftHandThrow = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessLeftHandThrow == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessLeftHandThrow = ItemPhysicalFitnessDataBinding.bind(itemFitnessLeftHandThrow);

      id = R.id.item_fitness_right_hand_bounce;
      View itemFitnessRightHandBounce = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessRightHandBounce == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessRightHandBounce = ItemPhysicalFitnessDataBinding.bind(itemFitnessRightHandBounce);

      id = R.id.item_fitness_right_hand_throw;
      View itemFitnessRightHandThrow = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessRightHandThrow == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessRightHandThrow = ItemPhysicalFitnessDataBinding.bind(itemFitnessRightHandThrow);

      id = R.id.item_fitness_rope_skipping;
      View itemFitnessRopeSkipping = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessRopeSkipping == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessRopeSkipping = ItemPhysicalFitnessDataBinding.bind(itemFitnessRopeSkipping);

      id = R.id.item_fitness_shot_tennis;
      View itemFitnessShotTennis = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessShotTennis == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessShotTennis = ItemPhysicalFitnessDataBinding.bind(itemFitnessShotTennis);

      id = R.id.item_fitness_single_foot_stand;
      View itemFitnessSingleFootStand = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessSingleFootStand == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessSingleFootStand = ItemPhysicalFitnessDataBinding.bind(itemFitnessSingleFootStand);

      id = R.id.item_fitness_standing_jump;
      View itemFitnessStandingJump = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessStandingJump == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessStandingJump = ItemPhysicalFitnessDataBinding.bind(itemFitnessStandingJump);

      id = R.id.item_fitness_steeplechase;
      View itemFitnessSteeplechase = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessSteeplechase == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessSteeplechase = ItemPhysicalFitnessDataBinding.bind(itemFitnessSteeplechase);

      id = R.id.item_fitness_straight_run;
      View itemFitnessStraightRun = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessStraightRun == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessStraightRun = ItemPhysicalFitnessDataBinding.bind(itemFitnessStraightRun);

      id = R.id.item_fitness_tap_ball;
      View itemFitnessTapBall = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessTapBall == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessTapBall = ItemPhysicalFitnessDataBinding.bind(itemFitnessTapBall);

      id = R.id.item_fitness_vital_capacity;
      View itemFitnessVitalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessVitalCapacity == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessVitalCapacity = ItemPhysicalFitnessDataBinding.bind(itemFitnessVitalCapacity);

      id = R.id.item_fitness_weight;
      View itemFitnessWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemFitnessWeight == null) {
        break missingId;
      }
      ItemPhysicalFitnessDataBinding binditemFitnessWeight = ItemPhysicalFitnessDataBinding.bind(itemFitnessWeight);

      // Unlike the rows before and after it, the creator is a plain TextView, so no nested bind
      // follows its null check.
      id = R.id.item_physical_examination_creator;
      TextView itemPhysicalExaminationCreator = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationCreator == null) {
        break missingId;
      }

      // From here on the rows are examination rows, wrapped with
      // ItemPhysicalExaminationDataBinding instead of the fitness type; the layouts of the two row
      // kinds are not interchangeable.
      id = R.id.item_physical_examination_height;
      View itemPhysicalExaminationHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationHeight == null) {
        break missingId;
      }
      ItemPhysicalExaminationDataBinding binditemPhysicalExaminationHeight = ItemPhysicalExaminationDataBinding.bind(itemPhysicalExaminationHeight);

      id = R.id.item_physical_examination_heme;
      View itemPhysicalExaminationHeme = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationHeme == null) {
        break missingId;
      }
      ItemPhysicalExaminationDataBinding binditemPhysicalExaminationHeme = ItemPhysicalExaminationDataBinding.bind(itemPhysicalExaminationHeme);

      id = R.id.item_physical_examination_left_eyesight;
      View itemPhysicalExaminationLeftEyesight = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationLeftEyesight == null) {
        break missingId;
      }
      ItemPhysicalExaminationDataBinding binditemPhysicalExaminationLeftEyesight = ItemPhysicalExaminationDataBinding.bind(itemPhysicalExaminationLeftEyesight);

      id = R.id.item_physical_examination_right_eyesight;
      View itemPhysicalExaminationRightEyesight = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationRightEyesight == null) {
        break missingId;
      }
      ItemPhysicalExaminationDataBinding binditemPhysicalExaminationRightEyesight = ItemPhysicalExaminationDataBinding.bind(itemPhysicalExaminationRightEyesight);

      id = R.id.item_physical_examination_tooth;
      View itemPhysicalExaminationTooth = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationTooth == null) {
        break missingId;
      }
      ItemPhysicalExaminationDataBinding binditemPhysicalExaminationTooth = ItemPhysicalExaminationDataBinding.bind(itemPhysicalExaminationTooth);

      id = R.id.item_physical_examination_weight;
      View itemPhysicalExaminationWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysicalExaminationWeight == null) {
        break missingId;
      }
      ItemPhysicalExaminationDataBinding binditemPhysicalExaminationWeight = ItemPhysicalExaminationDataBinding.bind(itemPhysicalExaminationWeight);

      // The two containers are looked up last and stored as found; the item rows inside them are
      // reached through the fields above rather than through these layouts.
      id = R.id.ll_examination;
      LinearLayout llExamination = ViewBindings.findChildViewById(rootView, id);
      if (llExamination == null) {
        break missingId;
      }

      id = R.id.ll_fitness;
      LinearLayout llFitness = ViewBindings.findChildViewById(rootView, id);
      if (llFitness == null) {
        break missingId;
      }

      // This line is reached only when no break fired, so every argument is non-null. The rootView
      // cast is the last check: a root of another ViewGroup type that has all the ids still throws
      // ClassCastException here.
      return new FragmentPhysicalExaminationBinding((LinearLayout) rootView,
          itemAlbumPhysicalExaminationTitle, binditemFitnessBackForth, binditemFitnessBalanceBeam,
          binditemFitnessFootball, binditemFitnessForwardBending, binditemFitnessGripTrength,
          binditemFitnessHang, binditemFitnessHeight, binditemFitnessHop,
          binditemFitnessJumpWithBothFeet, binditemFitnessLeftHandBounce, binditemFitnessLeftHandThrow,
          binditemFitnessRightHandBounce, binditemFitnessRightHandThrow, binditemFitnessRopeSkipping,
          binditemFitnessShotTennis, binditemFitnessSingleFootStand, binditemFitnessStandingJump,
          binditemFitnessSteeplechase, binditemFitnessStraightRun, binditemFitnessTapBall,
          binditemFitnessVitalCapacity, binditemFitnessWeight, itemPhysicalExaminationCreator,
          binditemPhysicalExaminationHeight, binditemPhysicalExaminationHeme,
          binditemPhysicalExaminationLeftEyesight, binditemPhysicalExaminationRightEyesight,
          binditemPhysicalExaminationTooth, binditemPhysicalExaminationWeight, llExamination,
          llFitness);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a name of the form package:id/entry; for example, it gives package:id/ll_fitness when
    // llFitness is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
