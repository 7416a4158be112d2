/*
 * Binds the calendar range screen, a LinearLayout root holding eleven children. Among them are the
 * btnToday, btnLast7 and btnLast30 text views, a month title with its dropdown icon, a week header
 * with a divider, the rvCalendar list and a BackTitleBar. inflate creates the hierarchy and hands
 * it to bind, which looks the children up one by one in field order. A binding comes back only if
 * all eleven are present, so callers can use every field without null checks.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class FunChatCalendarRangeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLast30;

    @NonNull
    public final TextView btnLast7;

    @NonNull
    public final TextView btnToday;

    @NonNull
    public final ImageView ivMonthDropdown;

    @NonNull
    public final LinearLayout monthTitleLayout;

    @NonNull
    public final LinearLayout quickRangeLayout;

    @NonNull
    public final RecyclerView rvCalendar;

    @NonNull
    public final BackTitleBar searchTitleBar;

    @NonNull
    public final TextView tvMonthTitle;

    /**
     * Typed as a plain View, so any view class placed under this id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View weekDivider;

    @NonNull
    public final LinearLayout weekHeaderLayout;

    /**
     * Called only from bind after all eleven lookups succeed; the argument order here must match
     * the order used in that call.
     */
    private FunChatCalendarRangeActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnLast30,
            @NonNull TextView btnLast7,
            @NonNull TextView btnToday,
            @NonNull ImageView ivMonthDropdown,
            @NonNull LinearLayout monthTitleLayout,
            @NonNull LinearLayout quickRangeLayout,
            @NonNull RecyclerView rvCalendar,
            @NonNull BackTitleBar searchTitleBar,
            @NonNull TextView tvMonthTitle,
            @NonNull View weekDivider,
            @NonNull LinearLayout weekHeaderLayout) {
        this.rootView = rootView;
        this.btnLast30 = btnLast30;
        this.btnLast7 = btnLast7;
        this.btnToday = btnToday;
        this.ivMonthDropdown = ivMonthDropdown;
        this.monthTitleLayout = monthTitleLayout;
        this.quickRangeLayout = quickRangeLayout;
        this.rvCalendar = rvCalendar;
        this.searchTitleBar = searchTitleBar;
        this.tvMonthTitle = tvMonthTitle;
        this.weekDivider = weekDivider;
        this.weekHeaderLayout = weekHeaderLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunChatCalendarRangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunChatCalendarRangeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment happens only when requested;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fun_chat_calendar_range_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunChatCalendarRangeActivityBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the failure path below reports exactly the view whose
        // lookup came back null.
        int id;
        missingId: {
            // With several views missing, the message names the earliest in this sequence; e.g.
            // with btnLast7 and rvCalendar both absent, btnLast7 is reported.
            id = R.id.btnLast30;
            TextView btnLast30 = ViewBindings.findChildViewById(rootView, id);
            if (btnLast30 == null) {
                break missingId;
            }

            id = R.id.btnLast7;
            TextView btnLast7 = ViewBindings.findChildViewById(rootView, id);
            if (btnLast7 == null) {
                break missingId;
            }

            id = R.id.btnToday;
            TextView btnToday = ViewBindings.findChildViewById(rootView, id);
            if (btnToday == null) {
                break missingId;
            }

            id = R.id.ivMonthDropdown;
            ImageView ivMonthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (ivMonthDropdown == null) {
                break missingId;
            }

            id = R.id.monthTitleLayout;
            LinearLayout monthTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthTitleLayout == null) {
                break missingId;
            }

            id = R.id.quickRangeLayout;
            LinearLayout quickRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (quickRangeLayout == null) {
                break missingId;
            }

            id = R.id.rvCalendar;
            RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rvCalendar == null) {
                break missingId;
            }

            id = R.id.searchTitleBar;
            // BackTitleBar comes from the shared widgets package, so a plain view or another class
            // under this id fails the implicit cast on assignment.
            BackTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (searchTitleBar == null) {
                break missingId;
            }

            id = R.id.tvMonthTitle;
            TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthTitle == null) {
                break missingId;
            }

            id = R.id.weekDivider;
            View weekDivider = ViewBindings.findChildViewById(rootView, id);
            if (weekDivider == null) {
                break missingId;
            }

            id = R.id.weekHeaderLayout;
            LinearLayout weekHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (weekHeaderLayout == null) {
                break missingId;
            }

            // All eleven views are non-null here, so the break paths and this return cannot both
            // run; the unchecked cast fails if the root is not a LinearLayout.
            return new FunChatCalendarRangeActivityBinding((LinearLayout) rootView, btnLast30, btnLast7, btnToday, ivMonthDropdown, monthTitleLayout, quickRangeLayout, rvCalendar, searchTitleBar, tvMonthTitle, weekDivider, weekHeaderLayout);
        }
        // Reached only via a break from the block above, with id holding the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
