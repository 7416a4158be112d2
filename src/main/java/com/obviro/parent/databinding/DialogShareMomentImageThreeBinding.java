package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

/**
 * A view binding class for the XML layout <code>dialog_share_moment_image_three.xml</code>.
 * <p>
 * A view binding is a compile-time generated class that connects the layout with your code.
 * You should not manually modify any of the code generated within this file, because your changes
 * will be lost once the layout file is updated. Instead, you must modify the source layout.
 * <p>
 * To use a view binding, you should first inflate it: <pre>{@code
 *    @Override
 *    protected void onCreate(Bundle savedInstanceState) {
 *        super.onCreate(savedInstanceState);
 *        DialogShareMomentImageThreeBinding binding = DialogShareMomentImageThreeBinding.inflate(getLayoutInflater());
 *        setContentView(binding.getRoot());
 *    }
 * }</pre>
 */
public final class DialogShareMomentImageThreeBinding implements ViewBinding {
    /**
     * Unlike the one- and four-image layouts, this root is a LinearLayout, and the layout has no
     * picture-count text.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SelectableRoundedImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivImage3;

    /**
     * All three images are required; an instance exists only after bind has found each of them.
     */
    private DialogShareMomentImageThreeBinding(@NonNull LinearLayout rootView,
            @NonNull SelectableRoundedImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3) {
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static DialogShareMomentImageThreeBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogShareMomentImageThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned view is the layout root even when a
        // parent is given.
        View root = inflater.inflate(R.layout.dialog_share_moment_image_three, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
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
    public static DialogShareMomentImageThreeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Ids are tried in the order below. A failed lookup skips the return and reaches the
        // throw, with id left at the first id not found.
        missingId: {
            id = R.id.iv_image_1;
            // Only iv_image_1 must be a SelectableRoundedImageView; any other class there throws
            // ClassCastException on assignment.
            SelectableRoundedImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image_2;
            // iv_image_2 and iv_image_3 accept any ImageView subclass.
            ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image_3;
            ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage3 == null) {
                break missingId;
            }

            // Casting the root to LinearLayout happens only after all three images are found, so a
            // root of another class fails here.
            return new DialogShareMomentImageThreeBinding((LinearLayout) rootView, ivImage1, ivImage2, ivImage3);
        }
        // Resolves the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
