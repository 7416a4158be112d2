/*
 * Inflates one exam-record layout and fills its text fields from a PhysicalExamMode, adding units
 * to height and weight and joining the left and right vision values into one line.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.PhysicalExamMode;

/**
 * 一次体检的记录：月份、身高、体重（各带评价）与左右眼视力。
 */
public class PhysicalExamDataLayout extends LinearLayout {

    public PhysicalExamDataLayout(Context context, PhysicalExamMode mode) {
        super(context);
        // The lookups below find views in the just-inflated layout, so they must run after this
        // inflate call.
        LayoutInflater.from(context).inflate(R.layout.legacy_view_physical_exam_data, this);
        ((TextView) findViewById(R.id.tv_month)).setText(mode.getMonth());
        ((TextView) findViewById(R.id.tv_tall)).setText(mode.getTall() + "cm");
        ((TextView) findViewById(R.id.tv_tall_status)).setText(mode.getTall_status());
        ((TextView) findViewById(R.id.tv_weight)).setText(mode.getWeight() + "kg");
        ((TextView) findViewById(R.id.tv_weight_status)).setText(mode.getWeight_status());
        ((TextView) findViewById(R.id.tv_vision)).setText("左 " + mode.getLeftvision() + "  右 " + mode.getRightvision());
    }
}
