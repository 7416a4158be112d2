/*
 * Turns the dialog_share_moment layout into one object whose typed public fields point at its
 * views, so callers need no lookups of their own. Either inflate overload inflates the layout
 * resource and passes the new root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one it cannot find, throwing an exception with that id's resource
 * name. When every lookup succeeds, the private constructor stores each view in a final field and
 * getRoot returns the root, which bind has cast to RelativeLayout. Because the fields are final, a
 * binding stays tied to the one hierarchy it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind.
 */
public final class DialogShareMomentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
     * so a layout whose root is another class fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so blur_mask may sit on any view class in the layout without breaking
     * bind.
     */
    @NonNull
    public final View blurMask;

    @NonNull
    public final RelativeLayout bottomView;

    /**
     * The view carrying controller_view must be a ConstraintLayout or a subclass, otherwise
     * assigning the generic lookup result in bind throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout controllerView;

    /**
     * Typed as plain View like blurMask, so any view class may carry this id.
     */
    @NonNull
    public final View divide;

    @NonNull
    public final LinearLayout flexView;

    /**
     * Comes from the third-party rounded image view library; the layout must declare this exact
     * class or a subclass at iv_avatar, or bind fails when it assigns the lookup result.
     */
    @NonNull
    public final SelectableRoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivBlur;

    /**
     * Same class requirement as ivAvatar, checked at the iv_image_avatar lookup.
     */
    @NonNull
    public final SelectableRoundedImageView ivImageAvatar;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivSaveAlbum;

    @NonNull
    public final ImageView ivShareWechatChat;

    @NonNull
    public final ImageView ivShareWechatMoment;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHasImage;

    @NonNull
    public final LinearLayout llHasImageCard;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final LinearLayout llNoImage;

    @NonNull
    public final LinearLayout llNoImageCard;

    @NonNull
    public final LinearLayout llNoImageContent;

    @NonNull
    public final LinearLayout llQrcode;

    @NonNull
    public final LinearLayout llSlogan;

    @NonNull
    public final RelativeLayout shareView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGoMsg;

    @NonNull
    public final TextView tvGoTitle;

    @NonNull
    public final TextView tvImageContent;

    @NonNull
    public final TextView tvImageDate;

    @NonNull
    public final TextView tvImageName;

    @NonNull
    public final TextView tvImageTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQrcodeInfo;

    @NonNull
    public final TextView tvSaveAlbum;

    @NonNull
    public final TextView tvShareWechatChat;

    @NonNull
    public final TextView tvShareWechatMoment;

    @NonNull
    public final TextView tvSlogan;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views that bind has already found and null-checked, in the same order as the fields.
     * Many parameters share a type, such as the eighteen TextViews, so swapping two arguments in
     * the call from bind would still compile and would silently wire the wrong views.
     */
    private DialogShareMomentBinding(@NonNull RelativeLayout rootView, @NonNull View blurMask,
            @NonNull RelativeLayout bottomView, @NonNull ConstraintLayout controllerView, @NonNull View divide,
            @NonNull LinearLayout flexView, @NonNull SelectableRoundedImageView ivAvatar, @NonNull ImageView ivBlur,
            @NonNull SelectableRoundedImageView ivImageAvatar, @NonNull ImageView ivQrcode,
            @NonNull ImageView ivSaveAlbum, @NonNull ImageView ivShareWechatChat,
            @NonNull ImageView ivShareWechatMoment, @NonNull LinearLayout llContent, @NonNull LinearLayout llHasImage,
            @NonNull LinearLayout llHasImageCard, @NonNull LinearLayout llImage, @NonNull LinearLayout llNoImage,
            @NonNull LinearLayout llNoImageCard, @NonNull LinearLayout llNoImageContent,
            @NonNull LinearLayout llQrcode, @NonNull LinearLayout llSlogan, @NonNull RelativeLayout shareView,
            @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvDate,
            @NonNull TextView tvGoMsg, @NonNull TextView tvGoTitle, @NonNull TextView tvImageContent,
            @NonNull TextView tvImageDate, @NonNull TextView tvImageName, @NonNull TextView tvImageTitle,
            @NonNull TextView tvName, @NonNull TextView tvQrcodeInfo, @NonNull TextView tvSaveAlbum,
            @NonNull TextView tvShareWechatChat, @NonNull TextView tvShareWechatMoment, @NonNull TextView tvSlogan,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blurMask = blurMask;
        this.bottomView = bottomView;
        this.controllerView = controllerView;
        this.divide = divide;
        this.flexView = flexView;
        this.ivAvatar = ivAvatar;
        this.ivBlur = ivBlur;
        this.ivImageAvatar = ivImageAvatar;
        this.ivQrcode = ivQrcode;
        this.ivSaveAlbum = ivSaveAlbum;
        this.ivShareWechatChat = ivShareWechatChat;
        this.ivShareWechatMoment = ivShareWechatMoment;
        this.llContent = llContent;
        this.llHasImage = llHasImage;
        this.llHasImageCard = llHasImageCard;
        this.llImage = llImage;
        this.llNoImage = llNoImage;
        this.llNoImageCard = llNoImageCard;
        this.llNoImageContent = llNoImageContent;
        this.llQrcode = llQrcode;
        this.llSlogan = llSlogan;
        this.shareView = shareView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvGoMsg = tvGoMsg;
        this.tvGoTitle = tvGoTitle;
        this.tvImageContent = tvImageContent;
        this.tvImageDate = tvImageDate;
        this.tvImageName = tvImageName;
        this.tvImageTitle = tvImageTitle;
        this.tvName = tvName;
        this.tvQrcodeInfo = tvQrcodeInfo;
        this.tvSaveAlbum = tvSaveAlbum;
        this.tvShareWechatChat = tvShareWechatChat;
        this.tvShareWechatMoment = tvShareWechatMoment;
        this.tvSlogan = tvSlogan;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the exact view given to bind, typed more narrowly than the View that ViewBinding
     * declares, so callers get RelativeLayout methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the caller must add getRoot to a window or container
     * itself.
     */
    @NonNull
    public static DialogShareMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false here, even when attachToParent is true: the inflater uses
        // parent only to build the root's layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_share_moment, parent, false);
        // With attachToParent true, parent must be non-null, otherwise the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a child view is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogShareMomentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block with id still holding the id that
        // failed. The return inside the block is reached only if all thirty-eight lookups succeed.
        missingId: {
            id = R.id.blur_mask;
            // findChildViewById searches the root's descendants for the id. The first null ends
            // the search, so the views after it are never checked. For example, if both tv_cancel
            // and tv_title were missing, only tv_cancel would be reported, because it is looked up
            // earlier.
            View blurMask = ViewBindings.findChildViewById(rootView, id);
            if (blurMask == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.controller_view;
            ConstraintLayout controllerView = ViewBindings.findChildViewById(rootView, id);
            if (controllerView == null) {
                break missingId;
            }

            id = R.id.divide;
            View divide = ViewBindings.findChildViewById(rootView, id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.flex_view;
            LinearLayout flexView = ViewBindings.findChildViewById(rootView, id);
            if (flexView == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The generic lookup result is cast to the declared variable type on assignment, so a
            // view of the wrong class surfaces here as a ClassCastException rather than as a
            // missing id.
            SelectableRoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_blur;
            ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBlur == null) {
                break missingId;
            }

            id = R.id.iv_image_avatar;
            SelectableRoundedImageView ivImageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivImageAvatar == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.iv_save_album;
            ImageView ivSaveAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveAlbum == null) {
                break missingId;
            }

            id = R.id.iv_share_wechat_chat;
            ImageView ivShareWechatChat = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWechatChat == null) {
                break missingId;
            }

            id = R.id.iv_share_wechat_moment;
            ImageView ivShareWechatMoment = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWechatMoment == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_has_image;
            LinearLayout llHasImage = ViewBindings.findChildViewById(rootView, id);
            if (llHasImage == null) {
                break missingId;
            }

            id = R.id.ll_has_image_card;
            LinearLayout llHasImageCard = ViewBindings.findChildViewById(rootView, id);
            if (llHasImageCard == null) {
                break missingId;
            }

            id = R.id.ll_image;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.ll_no_image;
            LinearLayout llNoImage = ViewBindings.findChildViewById(rootView, id);
            if (llNoImage == null) {
                break missingId;
            }

            id = R.id.ll_no_image_card;
            LinearLayout llNoImageCard = ViewBindings.findChildViewById(rootView, id);
            if (llNoImageCard == null) {
                break missingId;
            }

            id = R.id.ll_no_image_content;
            LinearLayout llNoImageContent = ViewBindings.findChildViewById(rootView, id);
            if (llNoImageContent == null) {
                break missingId;
            }

            id = R.id.ll_qrcode;
            LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llQrcode == null) {
                break missingId;
            }

            id = R.id.ll_slogan;
            LinearLayout llSlogan = ViewBindings.findChildViewById(rootView, id);
            if (llSlogan == null) {
                break missingId;
            }

            id = R.id.share_view;
            // The second RelativeLayout besides bottomView; their ids differ, so each lookup finds
            // its own view even though the types match.
            RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_go_msg;
            TextView tvGoMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvGoMsg == null) {
                break missingId;
            }

            id = R.id.tv_go_title;
            TextView tvGoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTitle == null) {
                break missingId;
            }

            id = R.id.tv_image_content;
            TextView tvImageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvImageContent == null) {
                break missingId;
            }

            id = R.id.tv_image_date;
            TextView tvImageDate = ViewBindings.findChildViewById(rootView, id);
            if (tvImageDate == null) {
                break missingId;
            }

            id = R.id.tv_image_name;
            TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
            if (tvImageName == null) {
                break missingId;
            }

            id = R.id.tv_image_title;
            TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_qrcode_info;
            TextView tvQrcodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvQrcodeInfo == null) {
                break missingId;
            }

            id = R.id.tv_save_album;
            TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveAlbum == null) {
                break missingId;
            }

            id = R.id.tv_share_wechat_chat;
            TextView tvShareWechatChat = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWechatChat == null) {
                break missingId;
            }

            id = R.id.tv_share_wechat_moment;
            TextView tvShareWechatMoment = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWechatMoment == null) {
                break missingId;
            }

            id = R.id.tv_slogan;
            TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout happens only here, after all lookups. A root
            // of another class therefore passes every lookup and fails only at this cast.
            return new DialogShareMomentBinding((RelativeLayout) rootView, blurMask, bottomView, controllerView,
                    divide, flexView, ivAvatar, ivBlur, ivImageAvatar, ivQrcode, ivSaveAlbum, ivShareWechatChat,
                    ivShareWechatMoment, llContent, llHasImage, llHasImageCard, llImage, llNoImage, llNoImageCard,
                    llNoImageContent, llQrcode, llSlogan, shareView, tvCancel, tvContent, tvDate, tvGoMsg, tvGoTitle,
                    tvImageContent, tvImageDate, tvImageName, tvImageTitle, tvName, tvQrcodeInfo, tvSaveAlbum,
                    tvShareWechatChat, tvShareWechatMoment, tvSlogan, tvTitle);
        }
        // Reached only through a break, so id names the first view that was missing.
        // getResourceName expands it to the package:type/entry form, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull promise of bind. Callers
        // cannot get a binding with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
