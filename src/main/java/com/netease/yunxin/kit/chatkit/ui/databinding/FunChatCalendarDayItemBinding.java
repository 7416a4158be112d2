/*
 * Binds one calendar day cell: a LinearLayout root holding the tvDay and tvTodayLabel text views.
 * Both must be found by bind before a binding is returned; otherwise the missing id's name is
 * thrown.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatCalendarDayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvTodayLabel;

    private FunChatCalendarDayItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDay,
            @NonNull TextView tvTodayLabel) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvTodayLabel = tvTodayLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunChatCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached cell with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunChatCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but not attaching lets a container such as a RecyclerView add the
        // cell itself while the cell keeps the parent's layout params; attaching here needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fun_chat_calendar_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunChatCalendarDayItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it identifies which of the two views was
        // missing, tvDay first and then tvTodayLabel.
        int id;
        missingId: {
            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvTodayLabel;
            TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayLabel == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new FunChatCalendarDayItemBinding((LinearLayout) rootView, tvDay, tvTodayLabel);
        }
        // Converts the failed id to its resource name so the exception text names the view, not a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
