/*
 * Binds the views of the activity_profile layout, whose root must be a CoordinatorLayout, to
 * typed, non-null fields. Both inflate methods inflate the layout and pass its root to bind. bind
 * looks up all twenty-four child views by id in a fixed order, searching below the root, and calls
 * the private constructor only when every lookup succeeds. If one is absent, bind throws a
 * NullPointerException whose message carries the resource name of the first missing id. The class
 * holds no state beyond the final view references, and one instance stays tied to the view tree it
 * was bound from.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and set once by the constructor, so a binding never changes which
 * view it refers to after bind returns.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; unlike the other fields it is not looked up but is the
     * cast view passed to bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Declared as the project's SquareImageView, so the layout's finish_profile view must be that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final SquareImageView finishProfile;

    /**
     * Typed as the third-party SelectableRoundedImageView; a plain ImageView with id_photo would
     * fail the cast in bind.
     */
    @NonNull
    public final SelectableRoundedImageView idPhoto;

    @NonNull
    public final ImageView ivIdPhotoNext;

    @NonNull
    public final ImageView profileAvatar;

    @NonNull
    public final LinearLayout profileAvatarLayout;

    @NonNull
    public final TextView profileBirthday;

    @NonNull
    public final LinearLayout profileBirthdayLayout;

    @NonNull
    public final TextView profileClass;

    @NonNull
    public final LinearLayout profileClassLayout;

    @NonNull
    public final TextView profileGarden;

    @NonNull
    public final LinearLayout profileGardenLayout;

    @NonNull
    public final TextView profileHobby;

    @NonNull
    public final LinearLayout profileHobbyLayout;

    @NonNull
    public final TextView profileIdPhoto;

    @NonNull
    public final LinearLayout profileIdPhotoLayout;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final LinearLayout profileNameLayout;

    @NonNull
    public final LinearLayout profileNewVersionLayout;

    @NonNull
    public final ImageView profileNewVersionSwitch;

    @NonNull
    public final TextView profileSex;

    @NonNull
    public final LinearLayout profileSexLayout;

    /**
     * Typed as SmartRefreshLayout from the refresh library, found by id below the root rather than
     * being the root itself.
     */
    @NonNull
    public final SmartRefreshLayout refreshProfile;

    @NonNull
    public final RelativeLayout rlIdPhoto;

    /**
     * The androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
     * androidx class for the cast to hold.
     */
    @NonNull
    public final Toolbar toolbarProfile;

    /**
     * Private; the argument order must match the call at the end of bind, and since most arguments
     * share a few types, a swapped pair of TextViews or LinearLayouts would still compile.
     */
    private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull SquareImageView finishProfile,
            @NonNull SelectableRoundedImageView idPhoto, @NonNull ImageView ivIdPhotoNext,
            @NonNull ImageView profileAvatar, @NonNull LinearLayout profileAvatarLayout,
            @NonNull TextView profileBirthday, @NonNull LinearLayout profileBirthdayLayout,
            @NonNull TextView profileClass, @NonNull LinearLayout profileClassLayout,
            @NonNull TextView profileGarden, @NonNull LinearLayout profileGardenLayout,
            @NonNull TextView profileHobby, @NonNull LinearLayout profileHobbyLayout,
            @NonNull TextView profileIdPhoto, @NonNull LinearLayout profileIdPhotoLayout,
            @NonNull TextView profileName, @NonNull LinearLayout profileNameLayout,
            @NonNull LinearLayout profileNewVersionLayout, @NonNull ImageView profileNewVersionSwitch,
            @NonNull TextView profileSex, @NonNull LinearLayout profileSexLayout,
            @NonNull SmartRefreshLayout refreshProfile, @NonNull RelativeLayout rlIdPhoto,
            @NonNull Toolbar toolbarProfile) {
        this.rootView = rootView;
        this.finishProfile = finishProfile;
        this.idPhoto = idPhoto;
        this.ivIdPhotoNext = ivIdPhotoNext;
        this.profileAvatar = profileAvatar;
        this.profileAvatarLayout = profileAvatarLayout;
        this.profileBirthday = profileBirthday;
        this.profileBirthdayLayout = profileBirthdayLayout;
        this.profileClass = profileClass;
        this.profileClassLayout = profileClassLayout;
        this.profileGarden = profileGarden;
        this.profileGardenLayout = profileGardenLayout;
        this.profileHobby = profileHobby;
        this.profileHobbyLayout = profileHobbyLayout;
        this.profileIdPhoto = profileIdPhoto;
        this.profileIdPhotoLayout = profileIdPhotoLayout;
        this.profileName = profileName;
        this.profileNameLayout = profileNameLayout;
        this.profileNewVersionLayout = profileNewVersionLayout;
        this.profileNewVersionSwitch = profileNewVersionSwitch;
        this.profileSex = profileSex;
        this.profileSexLayout = profileSexLayout;
        this.refreshProfile = refreshProfile;
        this.rlIdPhoto = rlIdPhoto;
        this.toolbarProfile = toolbarProfile;
    }

    /**
     * Returns the same CoordinatorLayout that bind received, the top of the inflated tree.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can generate layout params for the root; attaching is
        // left to addView, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block and leaves id at the value that failed, so the
        // code after the block can name it; success returns from inside and never reaches the
        // throw.
        missingId: {
            id = R.id.finish_profile;
            // Lookups go through findChildViewById, which searches below the root and returns null
            // when no view has the id; the result is cast to the declared type, so a view of
            // another class throws ClassCastException here instead.
            SquareImageView finishProfile = ViewBindings.findChildViewById(rootView, id);
            if (finishProfile == null) {
                break missingId;
            }

            id = R.id.id_photo;
            SelectableRoundedImageView idPhoto = ViewBindings.findChildViewById(rootView, id);
            if (idPhoto == null) {
                break missingId;
            }

            id = R.id.iv_id_photo_next;
            ImageView ivIdPhotoNext = ViewBindings.findChildViewById(rootView, id);
            if (ivIdPhotoNext == null) {
                break missingId;
            }

            id = R.id.profile_avatar;
            ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatar == null) {
                break missingId;
            }

            id = R.id.profile_avatar_layout;
            LinearLayout profileAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatarLayout == null) {
                break missingId;
            }

            id = R.id.profile_birthday;
            TextView profileBirthday = ViewBindings.findChildViewById(rootView, id);
            if (profileBirthday == null) {
                break missingId;
            }

            id = R.id.profile_birthday_layout;
            LinearLayout profileBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileBirthdayLayout == null) {
                break missingId;
            }

            id = R.id.profile_class;
            TextView profileClass = ViewBindings.findChildViewById(rootView, id);
            if (profileClass == null) {
                break missingId;
            }

            id = R.id.profile_class_layout;
            LinearLayout profileClassLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileClassLayout == null) {
                break missingId;
            }

            id = R.id.profile_garden;
            TextView profileGarden = ViewBindings.findChildViewById(rootView, id);
            if (profileGarden == null) {
                break missingId;
            }

            id = R.id.profile_garden_layout;
            LinearLayout profileGardenLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileGardenLayout == null) {
                break missingId;
            }

            id = R.id.profile_hobby;
            TextView profileHobby = ViewBindings.findChildViewById(rootView, id);
            if (profileHobby == null) {
                break missingId;
            }

            id = R.id.profile_hobby_layout;
            LinearLayout profileHobbyLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileHobbyLayout == null) {
                break missingId;
            }

            id = R.id.profile_id_photo;
            TextView profileIdPhoto = ViewBindings.findChildViewById(rootView, id);
            if (profileIdPhoto == null) {
                break missingId;
            }

            id = R.id.profile_id_photo_layout;
            LinearLayout profileIdPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileIdPhotoLayout == null) {
                break missingId;
            }

            // Order matters for reporting: if both profile_name and profile_sex were absent,
            // profile_name would be named because it is checked first.
            id = R.id.profile_name;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.profile_name_layout;
            LinearLayout profileNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileNameLayout == null) {
                break missingId;
            }

            id = R.id.profile_new_version_layout;
            LinearLayout profileNewVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileNewVersionLayout == null) {
                break missingId;
            }

            id = R.id.profile_new_version_switch;
            ImageView profileNewVersionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (profileNewVersionSwitch == null) {
                break missingId;
            }

            id = R.id.profile_sex;
            TextView profileSex = ViewBindings.findChildViewById(rootView, id);
            if (profileSex == null) {
                break missingId;
            }

            id = R.id.profile_sex_layout;
            LinearLayout profileSexLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileSexLayout == null) {
                break missingId;
            }

            id = R.id.refresh_profile;
            SmartRefreshLayout refreshProfile = ViewBindings.findChildViewById(rootView, id);
            if (refreshProfile == null) {
                break missingId;
            }

            id = R.id.rl_id_photo;
            RelativeLayout rlIdPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlIdPhoto == null) {
                break missingId;
            }

            id = R.id.toolbar_profile;
            // Last check; reaching the constructor means all twenty-four lookups returned non-null
            // views.
            Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfile == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated root is not a
            // CoordinatorLayout, even after every child was already found.
            return new ActivityProfileBinding((CoordinatorLayout) rootView, finishProfile, idPhoto, ivIdPhotoNext,
                    profileAvatar, profileAvatarLayout, profileBirthday, profileBirthdayLayout, profileClass,
                    profileClassLayout, profileGarden, profileGardenLayout, profileHobby, profileHobbyLayout,
                    profileIdPhoto, profileIdPhotoLayout, profileName, profileNameLayout, profileNewVersionLayout,
                    profileNewVersionSwitch, profileSex, profileSexLayout, refreshProfile, rlIdPhoto, toolbarProfile);
        }
        // For example, with profile_hobby absent, all lookups through profile_garden_layout
        // succeed, id is R.id.profile_hobby at the break, and getResourceName gives
        // <package>:id/profile_hobby for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
