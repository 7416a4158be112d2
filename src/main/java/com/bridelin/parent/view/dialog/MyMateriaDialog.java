/*
 * A material dialog that records in detachedFromWindow whether its window view has been detached.
 * The flag is protected, so subclasses and package classes can read it.
 */
package com.bridelin.parent.view.dialog;

import android.content.Context;

import com.rey.material.app.Dialog;

public class MyMateriaDialog extends Dialog{
    public MyMateriaDialog(Context context) {
        super(context);
    }

    public MyMateriaDialog(Context context, int style) {
        super(context, style);
    }

    protected boolean detachedFromWindow = false;

    @Override
    public void onDetachedFromWindow() {
        // Set before the superclass handling runs and never reset to false.
        detachedFromWindow = true;
        super.onDetachedFromWindow();
    }
}
