/*
 * A dialog that slides up from the bottom and offers three edit actions for a photo; each action
 * dismisses the dialog and then calls the matching listener method.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bridelin.parent.R;
import com.bridelin.parent.view.dialog.MyMateriaDialog;

/**
 * 纪念册照片的编辑方式：换一张、旋转、裁剪；showSelectPhoto / showRoatePhoto 为 false 时不显示对应项。
 */
public class BookletSeletctPhotoEditModeDialog extends MyMateriaDialog {

    /**
     * Read when show is called, so both flags must be set before show to hide their options.
     */
    public boolean showSelectPhoto = true;
    public boolean showRoatePhoto = true;

    public interface OnConfirmListener {
        void onSelectChoose();

        void onSelectRoate();

        void onSelectCut();
    }

    public BookletSeletctPhotoEditModeDialog(Context context) {
        super(context, R.style.Dialog_FS);
        setContentView(R.layout.legacy_dialog_photo_edit_mode);
        // Placing the window at the bottom of the screen gives the bottom-sheet position.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show(final OnConfirmListener listener) {
        View choose = findViewById(R.id.tv_select_photo);
        View roate = findViewById(R.id.tv_roate);
        choose.setVisibility(showSelectPhoto ? View.VISIBLE : View.GONE);
        roate.setVisibility(showRoatePhoto ? View.VISIBLE : View.GONE);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelectChoose();
            }
        });
        roate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelectRoate();
            }
        });
        // The cut option has no flag, so it is always visible.
        findViewById(R.id.tv_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelectCut();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and calls no listener method.
                dismiss();
            }
        });
        show();
    }
}
