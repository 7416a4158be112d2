/*
 * Shows the test_round_view layout and binds ButterKnife views for it; the layout is set first so
 * the views exist to bind.
 */
package com.bridelin.parent.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;

public class ActivityTest extends BaseCompactActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_round_view);
        ButterKnife.bind(this);
    }

}
