package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

/**
 * A view binding class for the XML layout <code>dialog_share_moment_image_one.xml</code>.
 * <p>
 * A view binding is a compile-time generated class that connects the layout with your code.
 * You should not manually modify any of the code generated within this file, because your changes
 * will be lost once the layout file is updated. Instead, you must modify the source layout.
 * <p>
 * To use a view binding, you should first inflate it: <pre>{@code
 *    @Override
 *    protected void onCreate(Bundle savedInstanceState) {
 *        super.onCreate(savedInstanceState);
 *        DialogShareMomentImageOneBinding binding = DialogShareMomentImageOneBinding.inflate(getLayoutInflater());
 *        setContentView(binding.getRoot());
 *    }
 * }</pre>
 */
public final class DialogShareMomentImageOneBinding implements ViewBinding {
    /**
     * Typed RelativeLayout to match the cast in bind; a root of any other class fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Must be a SelectableRoundedImageView in the layout, not a plain ImageView.
     */
    @NonNull
    public final SelectableRoundedImageView ivImage;

    @NonNull
    public final TextView tvPicCount;

    /**
     * Both children are required; bind creates an instance only after finding iv_image and
     * tv_pic_count.
     */
    private DialogShareMomentImageOneBinding(@NonNull RelativeLayout rootView,
            @NonNull SelectableRoundedImageView ivImage, @NonNull TextView tvPicCount) {
        this.rootView = rootView;
        this.ivImage = ivImage;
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
    public static DialogShareMomentImageOneBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogShareMomentImageOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned view is the layout root even when a
        // parent is given.
        View root = inflater.inflate(R.layout.dialog_share_moment_image_one, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
    public static DialogShareMomentImageOneBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // iv_image is looked up before tv_pic_count. If both are missing, only iv_image is
        // reported.
        missingId: {
            id = R.id.iv_image;
            // A view of another class under iv_image throws ClassCastException on assignment
            // rather than the missing-view message.
            SelectableRoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_pic_count;
            TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPicCount == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed.
            return new DialogShareMomentImageOneBinding((RelativeLayout) rootView, ivImage, tvPicCount);
        }
        // Resolves the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
