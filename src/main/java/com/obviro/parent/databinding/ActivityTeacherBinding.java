/*
 * Holds direct references to the views of the activity_teacher layout so callers reach them
 * through fields instead of repeated lookups. Both inflate methods build the view tree and hand
 * its root to bind. bind finds six required descendants by id, casts the root to CoordinatorLayout
 * and passes everything to the private constructor. If any descendant is absent, bind throws a
 * NullPointerException naming the missing id, so a returned binding has every field set.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityTeacherBinding implements ViewBinding {
    /**
     * The layout's top-level view; getRoot returns it, and bind requires it to be a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SquareImageView finishTeacher;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView titleTeacher;

    @NonNull
    public final Toolbar toolbarTeacher;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityTeacherBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull SquareImageView finishTeacher,
            @NonNull SlidingTabLayout tabLayout, @NonNull TextView titleTeacher,
            @NonNull Toolbar toolbarTeacher, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.finishTeacher = finishTeacher;
        this.tabLayout = tabLayout;
        this.titleTeacher = titleTeacher;
        this.toolbarTeacher = toolbarTeacher;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent, so the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument false keeps inflation from attaching, while a non-null parent still
        // supplies the root's layout parameters; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_teacher, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeacherBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id still
        // holding the id whose lookup failed.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.finish_teacher;
            SquareImageView finishTeacher = ViewBindings.findChildViewById(rootView, id);
            if (finishTeacher == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_teacher;
            TextView titleTeacher = ViewBindings.findChildViewById(rootView, id);
            if (titleTeacher == null) {
                break missingId;
            }

            id = R.id.toolbar_teacher;
            Toolbar toolbarTeacher = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTeacher == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a CoordinatorLayout,
            // even when all six children were found.
            return new ActivityTeacherBinding((CoordinatorLayout) rootView, appBarLayout,
                    finishTeacher, tabLayout, titleTeacher, toolbarTeacher, viewPager);
        }
        // getResourceName turns the int id into its resource name, so the message shows the layout
        // id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
