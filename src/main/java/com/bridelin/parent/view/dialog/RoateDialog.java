/*
 * A loading dialog that shows a rotating-ring layout with a text label. The layout is inflated
 * once in the constructor and reused. showDialog shows the dialog and then installs that view as
 * its content.
 */
package com.bridelin.parent.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelin.parent.R;

/**
 * 旋转圆环
 */
public class RoateDialog extends AlertDialog {
    private ViewGroup view;
    private View imgLoding;

    public RoateDialog(Context context) {
        this(context, R.style.dialog_style);
    }


    public RoateDialog(Context context, int theme) {
        super(context, theme);
        view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_loding_all, null);
        imgLoding = view.findViewById(R.id.img_loding);
    }

    public void showDialog() {
        show();
        // Setting the content after show() replaces the layout that AlertDialog installs when it
        // is first created.
        setContentView(view);
    }


    /**
     * Can be called before or after showing, because the label lives in the view inflated by the
     * constructor.
     */
    public void setTxt(String content) {
        TextView tv = (TextView) view.findViewById(R.id.txtContent);
        tv.setText(content);
    }

    /**
     * 取消(销毁)
     */
    public void dimissDialog() {
        dismiss();
    }

}
