package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

/**
 * A view binding class for the XML layout <code>dialog_share_moment_image_four.xml</code>.
 * <p>
 * A view binding is a compile-time generated class that connects the layout with your code.
 * You should not manually modify any of the code generated within this file, because your changes
 * will be lost once the layout file is updated. Instead, you must modify the source layout.
 * <p>
 * To use a view binding, you should first inflate it: <pre>{@code
 *    @Override
 *    protected void onCreate(Bundle savedInstanceState) {
 *        super.onCreate(savedInstanceState);
 *        DialogShareMomentImageFourBinding binding = DialogShareMomentImageFourBinding.inflate(getLayoutInflater());
 *        setContentView(binding.getRoot());
 *    }
 * }</pre>
 */
public final class DialogShareMomentImageFourBinding implements ViewBinding {
    /**
     * Must match the cast in bind. Changing the layout's outer element to another class makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only the first image must be a SelectableRoundedImageView. ivImage2 to ivImage4 accept any
     * ImageView subclass.
     */
    @NonNull
    public final SelectableRoundedImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivImage3;

    @NonNull
    public final ImageView ivImage4;

    @NonNull
    public final TextView tvPicCount;

    /**
     * All five children are required; an instance exists only after bind has found each of them.
     */
    private DialogShareMomentImageFourBinding(@NonNull RelativeLayout rootView,
            @NonNull SelectableRoundedImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
            @NonNull ImageView ivImage4, @NonNull TextView tvPicCount) {
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.tvPicCount = tvPicCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource and binds it
     * to the root view.
     * <p>
     * This is a convenience method for binding layouts that do not use the
     * {@code merge} tag at their root.
     *
     * @param inflater  The LayoutInflater object that can be used to inflate
     * any views in the layout.
     * @return The new view hierarchy that is represented by the root view.
     */
    @NonNull
    public static DialogShareMomentImageFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource and binds it
     * to a new parent view.
     *
     * @param inflater  The LayoutInflater object that can be used to
     * inflate the new view hierarchy.
     * @param parent  The parent that the newly inflated views will be
     * attached to and managed by.
     * @param attachToParent Whether the inflated views should be attached
     * to the parent. Unless absolutely necessary, <code>attachToParent</code> should
     * be set to false. Typically, the system will handle attaching for you when
     * it unpacks the view hierarchy.
     * @return The new view hierarchy that is represented by the parent view.
     */
    @NonNull
    public static DialogShareMomentImageFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so bind receives the layout root rather than parent.
        View root = inflater.inflate(R.layout.dialog_share_moment_image_four, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@code View} to a new view hierarchy.
     *
     * @param rootView  The view at the root of a new view hierarchy.
     * @return The new view hierarchy that is represented by the root view.
     */
    @NonNull
    public static DialogShareMomentImageFourBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Ids are tried in the order below. A failed lookup skips the return and reaches the
        // throw, with id left at the first id not found.
        missingId: {
            id = R.id.iv_image_1;
            // The declared type is enforced on assignment. A view under iv_image_1 that is not a
            // SelectableRoundedImageView throws ClassCastException instead of the missing-view
            // message.
            SelectableRoundedImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image_2;
            ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image_3;
            ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage3 == null) {
                break missingId;
            }

            id = R.id.iv_image_4;
            ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage4 == null) {
                break missingId;
            }

            id = R.id.tv_pic_count;
            TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPicCount == null) {
                break missingId;
            }

            // The root cast to RelativeLayout runs only after all five lookups succeed.
            return new DialogShareMomentImageFourBinding((RelativeLayout) rootView, ivImage1, ivImage2, ivImage3,
                    ivImage4, tvPicCount);
        }
        // Builds the message from the full resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
