/*
 * Copies the title bar and web view of GrowBooketWebViewActivity from the inflated layout into its
 * fields, failing if either view id is absent, and clears both fields again on unbind.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.webView.MyWebView;

public class GrowBooketWebViewActivity$$ViewBinder<T extends GrowBooketWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
        target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
        view = finder.findRequiredView(source, R.id.wb_view, "field 'mWbView'");
        target.mWbView = finder.castView(view, R.id.wb_view, "field 'mWbView'");
    }

    /**
     * Nulling the fields lets the activity drop its references to the views once they are unbound.
     */
    @Override
    public void unbind(T target) {
        target.mAppTitleBar = null;
        target.mWbView = null;
    }
}
