package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

/**
 * A view binding class for the XML layout <code>dialog_share_moment_image.xml</code>.
 * <p>
 * A view binding is a compile-time generated class that connects the layout with your code.
 * You should not manually modify any of the code generated within this file, because your changes
 * will be lost once the layout file is updated. Instead, you must modify the source layout.
 * <p>
 * To use a view binding, you should first inflate it: <pre>{@code
 *    @Override
 *    protected void onCreate(Bundle savedInstanceState) {
 *        super.onCreate(savedInstanceState);
 *        DialogShareMomentImageBinding binding = DialogShareMomentImageBinding.inflate(getLayoutInflater());
 *        setContentView(binding.getRoot());
 *    }
 * }</pre>
 */
public final class DialogShareMomentImageBinding implements ViewBinding {
    /**
     * The ImageView is the whole layout, so the root doubles as ivImage.
     */
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * When built by bind, rootView and ivImage are the same object.
     */
    private DialogShareMomentImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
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
    public static DialogShareMomentImageBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogShareMomentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root LayoutParams of the parent's type, while
        // the ImageView itself is what gets returned.
        View root = inflater.inflate(R.layout.dialog_share_moment_image, parent, false);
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
    public static DialogShareMomentImageBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a binding holding two null references
        // would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no lookup by id here. The root itself is taken as the image, and the cast
        // throws ClassCastException if the layout root is not an ImageView.
        ImageView ivImage = (ImageView) rootView;

        return new DialogShareMomentImageBinding((ImageView) rootView, ivImage);
    }
}
