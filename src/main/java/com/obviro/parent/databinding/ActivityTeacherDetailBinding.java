/*
 * Keeps typed references to the views of the activity_teacher_detail layout: lists, text fields,
 * images, a toolbar, a progress bar, three ViewStubs and a nested binding for an included layout.
 * The inflate methods build the view tree and hand its root to bind. bind looks up each required
 * descendant by id in a fixed order, wraps one of them in LayoutSpecialStyleActivityBinding, casts
 * the root to CoordinatorLayout and passes all results to the private constructor. A missing id
 * ends the lookup with a NullPointerException, so a returned binding has every field non-null.
 * Callers read the fields directly, and nothing is recomputed after construction.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.library.widgets.bubble.BubbleTextView;
import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.InputCommentLayout;
import com.obviro.parent.ui.interactive.widget.LikeAndCommentLayout;

/**
 * Meets the ViewBinding contract by returning the CoordinatorLayout root from getRoot; all other
 * access is through the public final fields.
 */
public final class ActivityTeacherDetailBinding implements ViewBinding {
    /**
     * Root of the layout. The same object is also exposed publicly as pageLayout, because bind
     * casts rootView for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout contentMainTeacherDetail;

    @NonNull
    public final NestedScrollView contentTeacherDetail;

    @NonNull
    public final RecyclerView detailAiImages;

    @NonNull
    public final LikeAndCommentLayout detailCommentLayout;

    /**
     * Holds a binding object, not a View: bind wraps the view found under detail_style_page, so
     * the included layout's children are reached through this field's own fields.
     */
    @NonNull
    public final LayoutSpecialStyleActivityBinding detailStylePage;

    @NonNull
    public final ImageView detailTeacherAvatar;

    @NonNull
    public final EmojiAppCompatTextView detailTeacherContent;

    @NonNull
    public final TextView detailTeacherDate;

    @NonNull
    public final RecyclerView detailTeacherImages;

    @NonNull
    public final InputCommentLayout detailTeacherInputLayout;

    @NonNull
    public final TextView detailTeacherName;

    @NonNull
    public final TextView detailTeacherTitle;

    @NonNull
    public final SquareImageView finishTeacherDetail;

    @NonNull
    public final FrameLayout flCardEntrance;

    @NonNull
    public final ImageView flCardImage;

    @NonNull
    public final FrameLayout growthBookContainer;

    @NonNull
    public final LottieAnimationView ivGifAi;

    @NonNull
    public final SquareImageView ivGrowthBook;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivTeacherActivityTips;

    @NonNull
    public final BubbleTextView openCollectedImagePageGuide;

    /**
     * Same instance as rootView. It is taken from the root itself rather than looked up by id, so
     * it can never be the cause of a missing-view error.
     */
    @NonNull
    public final CoordinatorLayout pageLayout;

    /**
     * This and the next two fields hold ViewStubs. A ViewStub replaces itself in its parent when
     * inflated, so afterwards these fields still refer to the detached stub, and the inflated view
     * must be taken from the value inflate returns.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final ViewStub stubNoPermission;

    @NonNull
    public final ViewStub teacherDetailIntroGuideStub;

    @NonNull
    public final ProgressBar teacherDetailLoading;

    @NonNull
    public final TextView teacherDetailNotExit;

    @NonNull
    public final TextView teacherMediaAscending;

    @NonNull
    public final TextView teacherMediaDescending;

    /**
     * A ConstraintLayout Barrier only takes part in constraints and draws nothing itself; it is
     * held here like any other found view.
     */
    @NonNull
    public final Barrier teacherMediaHeaderBottom;

    @NonNull
    public final LinearLayout teacherMediaSort;

    @NonNull
    public final LinearLayout teacherUpdatesBanner;

    @NonNull
    public final TextView teacherUpdatesText;

    @NonNull
    public final TextView teacherUpdatesView;

    @NonNull
    public final Toolbar toolbarTeacherDetail;

    @NonNull
    public final TextView tvAiAction;

    @NonNull
    public final TextView tvAllPhotos;

    @NonNull
    public final TextView tvAllPhotosTips;

    @NonNull
    public final TextView tvCollectedCount;

    @NonNull
    public final TextView tvRecognitionStudentCount;

    /**
     * Takes every view in the same order as the fields and stores them without checks. It is
     * private so instances come only from bind, after each lookup has succeeded.
     */
    private ActivityTeacherDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout contentMainTeacherDetail,
            @NonNull NestedScrollView contentTeacherDetail, @NonNull RecyclerView detailAiImages,
            @NonNull LikeAndCommentLayout detailCommentLayout,
            @NonNull LayoutSpecialStyleActivityBinding detailStylePage,
            @NonNull ImageView detailTeacherAvatar,
            @NonNull EmojiAppCompatTextView detailTeacherContent,
            @NonNull TextView detailTeacherDate, @NonNull RecyclerView detailTeacherImages,
            @NonNull InputCommentLayout detailTeacherInputLayout,
            @NonNull TextView detailTeacherName, @NonNull TextView detailTeacherTitle,
            @NonNull SquareImageView finishTeacherDetail, @NonNull FrameLayout flCardEntrance,
            @NonNull ImageView flCardImage, @NonNull FrameLayout growthBookContainer,
            @NonNull LottieAnimationView ivGifAi, @NonNull SquareImageView ivGrowthBook,
            @NonNull ImageView ivSetting, @NonNull ImageView ivTeacherActivityTips,
            @NonNull BubbleTextView openCollectedImagePageGuide,
            @NonNull CoordinatorLayout pageLayout, @NonNull ViewStub stub,
            @NonNull ViewStub stubNoPermission, @NonNull ViewStub teacherDetailIntroGuideStub,
            @NonNull ProgressBar teacherDetailLoading, @NonNull TextView teacherDetailNotExit,
            @NonNull TextView teacherMediaAscending, @NonNull TextView teacherMediaDescending,
            @NonNull Barrier teacherMediaHeaderBottom, @NonNull LinearLayout teacherMediaSort,
            @NonNull LinearLayout teacherUpdatesBanner, @NonNull TextView teacherUpdatesText,
            @NonNull TextView teacherUpdatesView, @NonNull Toolbar toolbarTeacherDetail,
            @NonNull TextView tvAiAction, @NonNull TextView tvAllPhotos,
            @NonNull TextView tvAllPhotosTips, @NonNull TextView tvCollectedCount,
            @NonNull TextView tvRecognitionStudentCount) {
        // The fields are final, so the set of views is fixed for the life of the binding; a newly
        // inflated layout needs a new binding.
        this.rootView = rootView;
        this.contentMainTeacherDetail = contentMainTeacherDetail;
        this.contentTeacherDetail = contentTeacherDetail;
        this.detailAiImages = detailAiImages;
        this.detailCommentLayout = detailCommentLayout;
        this.detailStylePage = detailStylePage;
        this.detailTeacherAvatar = detailTeacherAvatar;
        this.detailTeacherContent = detailTeacherContent;
        this.detailTeacherDate = detailTeacherDate;
        this.detailTeacherImages = detailTeacherImages;
        this.detailTeacherInputLayout = detailTeacherInputLayout;
        this.detailTeacherName = detailTeacherName;
        this.detailTeacherTitle = detailTeacherTitle;
        this.finishTeacherDetail = finishTeacherDetail;
        this.flCardEntrance = flCardEntrance;
        this.flCardImage = flCardImage;
        this.growthBookContainer = growthBookContainer;
        this.ivGifAi = ivGifAi;
        this.ivGrowthBook = ivGrowthBook;
        this.ivSetting = ivSetting;
        this.ivTeacherActivityTips = ivTeacherActivityTips;
        this.openCollectedImagePageGuide = openCollectedImagePageGuide;
        this.pageLayout = pageLayout;
        this.stub = stub;
        this.stubNoPermission = stubNoPermission;
        this.teacherDetailIntroGuideStub = teacherDetailIntroGuideStub;
        this.teacherDetailLoading = teacherDetailLoading;
        this.teacherDetailNotExit = teacherDetailNotExit;
        this.teacherMediaAscending = teacherMediaAscending;
        this.teacherMediaDescending = teacherMediaDescending;
        this.teacherMediaHeaderBottom = teacherMediaHeaderBottom;
        this.teacherMediaSort = teacherMediaSort;
        this.teacherUpdatesBanner = teacherUpdatesBanner;
        this.teacherUpdatesText = teacherUpdatesText;
        this.teacherUpdatesView = teacherUpdatesView;
        this.toolbarTeacherDetail = toolbarTeacherDetail;
        this.tvAiAction = tvAiAction;
        this.tvAllPhotos = tvAllPhotos;
        this.tvAllPhotosTips = tvAllPhotosTips;
        this.tvCollectedCount = tvCollectedCount;
        this.tvRecognitionStudentCount = tvRecognitionStudentCount;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same object as pageLayout, whether it came from inflate or was passed to
        // bind.
        return rootView;
    }

    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent, so the caller must place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument false keeps inflation from attaching, while a non-null parent still
        // supplies the root's layout parameters; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_teacher_detail, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every required view, so an inflate call that returns has produced a complete
        // binding; otherwise the exception from bind propagates out of inflate.
        return bind(root);
    }

    @NonNull
    public static ActivityTeacherDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // A break out of this labeled block jumps straight to the throw after it, with id left at
        // the value that failed; reaching the return means every lookup succeeded.
        missingId: {
            // id is reassigned before each lookup, so the order of these steps decides which name
            // is reported when several views are missing. For example, if both detail_ai_images
            // and tv_all_photos are absent, the error names detail_ai_images because it is checked
            // earlier.
            id = R.id.content_main_teacher_detail;
            // findChildViewById searches below rootView, and its generic result is assigned with
            // no check on its class. A view with this id but of another type therefore fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout contentMainTeacherDetail = ViewBindings.findChildViewById(rootView, id);
            if (contentMainTeacherDetail == null) {
                break missingId;
            }

            id = R.id.content_teacher_detail;
            NestedScrollView contentTeacherDetail = ViewBindings.findChildViewById(rootView, id);
            if (contentTeacherDetail == null) {
                break missingId;
            }

            id = R.id.detail_ai_images;
            RecyclerView detailAiImages = ViewBindings.findChildViewById(rootView, id);
            if (detailAiImages == null) {
                break missingId;
            }

            id = R.id.detail_comment_layout;
            LikeAndCommentLayout detailCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailCommentLayout == null) {
                break missingId;
            }

            id = R.id.detail_style_page;
            // Kept as a plain View because only its presence is checked here; its typed children
            // are resolved by the nested binding below.
            View detailStylePage = ViewBindings.findChildViewById(rootView, id);
            if (detailStylePage == null) {
                break missingId;
            }
            // The wrapper, not the raw view, is what the constructor receives. If
            // LayoutSpecialStyleActivityBinding.bind throws, the exception propagates and none of
            // the later views are looked up.
            LayoutSpecialStyleActivityBinding binding_detailStylePage = LayoutSpecialStyleActivityBinding.bind(detailStylePage);

            id = R.id.detail_teacher_avatar;
            ImageView detailTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.detail_teacher_content;
            EmojiAppCompatTextView detailTeacherContent = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherContent == null) {
                break missingId;
            }

            id = R.id.detail_teacher_date;
            TextView detailTeacherDate = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherDate == null) {
                break missingId;
            }

            id = R.id.detail_teacher_images;
            RecyclerView detailTeacherImages = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherImages == null) {
                break missingId;
            }

            id = R.id.detail_teacher_input_layout;
            InputCommentLayout detailTeacherInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherInputLayout == null) {
                break missingId;
            }

            id = R.id.detail_teacher_name;
            TextView detailTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherName == null) {
                break missingId;
            }

            id = R.id.detail_teacher_title;
            TextView detailTeacherTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTeacherTitle == null) {
                break missingId;
            }

            id = R.id.finish_teacher_detail;
            SquareImageView finishTeacherDetail = ViewBindings.findChildViewById(rootView, id);
            if (finishTeacherDetail == null) {
                break missingId;
            }

            id = R.id.fl_card_entrance;
            FrameLayout flCardEntrance = ViewBindings.findChildViewById(rootView, id);
            if (flCardEntrance == null) {
                break missingId;
            }

            id = R.id.fl_card_image;
            ImageView flCardImage = ViewBindings.findChildViewById(rootView, id);
            if (flCardImage == null) {
                break missingId;
            }

            id = R.id.growth_book_container;
            FrameLayout growthBookContainer = ViewBindings.findChildViewById(rootView, id);
            if (growthBookContainer == null) {
                break missingId;
            }

            id = R.id.iv_gif_ai;
            LottieAnimationView ivGifAi = ViewBindings.findChildViewById(rootView, id);
            if (ivGifAi == null) {
                break missingId;
            }

            id = R.id.iv_growth_book;
            SquareImageView ivGrowthBook = ViewBindings.findChildViewById(rootView, id);
            if (ivGrowthBook == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_teacher_activity_tips;
            ImageView ivTeacherActivityTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherActivityTips == null) {
                break missingId;
            }

            id = R.id.open_collected_image_page_guide;
            BubbleTextView openCollectedImagePageGuide = ViewBindings.findChildViewById(rootView, id);
            if (openCollectedImagePageGuide == null) {
                break missingId;
            }

            // The root is taken as pageLayout with a cast, not a lookup, so id is not changed for
            // it. A root that is not a CoordinatorLayout throws ClassCastException here, before
            // the stub lookups.
            CoordinatorLayout pageLayout = (CoordinatorLayout) rootView;

            // The ViewStubs are found only while they are still in the tree. Once a stub has been
            // inflated it has left its parent, so calling bind on that root afterwards would stop
            // at that stub's id.
            id = R.id.stub;
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = R.id.stub_no_permission;
            ViewStub stubNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (stubNoPermission == null) {
                break missingId;
            }

            id = R.id.teacher_detail_intro_guide_stub;
            ViewStub teacherDetailIntroGuideStub = ViewBindings.findChildViewById(rootView, id);
            if (teacherDetailIntroGuideStub == null) {
                break missingId;
            }

            id = R.id.teacher_detail_loading;
            ProgressBar teacherDetailLoading = ViewBindings.findChildViewById(rootView, id);
            if (teacherDetailLoading == null) {
                break missingId;
            }

            id = R.id.teacher_detail_not_exit;
            TextView teacherDetailNotExit = ViewBindings.findChildViewById(rootView, id);
            if (teacherDetailNotExit == null) {
                break missingId;
            }

            id = R.id.teacher_media_ascending;
            TextView teacherMediaAscending = ViewBindings.findChildViewById(rootView, id);
            if (teacherMediaAscending == null) {
                break missingId;
            }

            id = R.id.teacher_media_descending;
            TextView teacherMediaDescending = ViewBindings.findChildViewById(rootView, id);
            if (teacherMediaDescending == null) {
                break missingId;
            }

            id = R.id.teacher_media_header_bottom;
            // Looked up like the other views, so a layout without this Barrier fails bind even
            // though the Barrier shows nothing on screen.
            Barrier teacherMediaHeaderBottom = ViewBindings.findChildViewById(rootView, id);
            if (teacherMediaHeaderBottom == null) {
                break missingId;
            }

            id = R.id.teacher_media_sort;
            LinearLayout teacherMediaSort = ViewBindings.findChildViewById(rootView, id);
            if (teacherMediaSort == null) {
                break missingId;
            }

            id = R.id.teacher_updates_banner;
            LinearLayout teacherUpdatesBanner = ViewBindings.findChildViewById(rootView, id);
            if (teacherUpdatesBanner == null) {
                break missingId;
            }

            id = R.id.teacher_updates_text;
            TextView teacherUpdatesText = ViewBindings.findChildViewById(rootView, id);
            if (teacherUpdatesText == null) {
                break missingId;
            }

            id = R.id.teacher_updates_view;
            TextView teacherUpdatesView = ViewBindings.findChildViewById(rootView, id);
            if (teacherUpdatesView == null) {
                break missingId;
            }

            id = R.id.toolbar_teacher_detail;
            Toolbar toolbarTeacherDetail = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTeacherDetail == null) {
                break missingId;
            }

            id = R.id.tv_ai_action;
            TextView tvAiAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAiAction == null) {
                break missingId;
            }

            id = R.id.tv_all_photos;
            TextView tvAllPhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPhotos == null) {
                break missingId;
            }

            id = R.id.tv_all_photos_tips;
            TextView tvAllPhotosTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPhotosTips == null) {
                break missingId;
            }

            id = R.id.tv_collected_count;
            TextView tvCollectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectedCount == null) {
                break missingId;
            }

            id = R.id.tv_recognition_student_count;
            TextView tvRecognitionStudentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecognitionStudentCount == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same object as pageLayout;
            // this cast cannot fail once the earlier cast for pageLayout has succeeded.
            return new ActivityTeacherDetailBinding((CoordinatorLayout) rootView,
                    contentMainTeacherDetail, contentTeacherDetail, detailAiImages,
                    detailCommentLayout, binding_detailStylePage, detailTeacherAvatar,
                    detailTeacherContent, detailTeacherDate, detailTeacherImages,
                    detailTeacherInputLayout, detailTeacherName, detailTeacherTitle,
                    finishTeacherDetail, flCardEntrance, flCardImage, growthBookContainer,
                    ivGifAi, ivGrowthBook, ivSetting, ivTeacherActivityTips,
                    openCollectedImagePageGuide, pageLayout, stub, stubNoPermission,
                    teacherDetailIntroGuideStub, teacherDetailLoading, teacherDetailNotExit,
                    teacherMediaAscending, teacherMediaDescending, teacherMediaHeaderBottom,
                    teacherMediaSort, teacherUpdatesBanner, teacherUpdatesText,
                    teacherUpdatesView, toolbarTeacherDetail, tvAiAction, tvAllPhotos,
                    tvAllPhotosTips, tvCollectedCount, tvRecognitionStudentCount);
        }
        // The resource name, not the bare int, goes into the message, so the failing id can be
        // matched to the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null is dereferenced here;
        // callers of either inflate method or of bind must expect it when the layout lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
