/*
 * Reuses the full-size preview to show chosen photos, turns the right-hand top label into a delete
 * button that drops the page being shown, and on back hands the remaining list to the caller as
 * the "photos" result.
 */
package com.bridelin.parent.view.imgPreviewView.photoselector.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridelin.parent.view.previewImgView.photoselector.ui.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * 已选照片的预览：可删除当前这张，返回时以 "photos" 交回剩下的照片。
 */
public class PhotoSpecialPreviewActivity extends PhotoPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvRight.setText("删除");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!photos.isEmpty()) {
                    // Removes by the pager's current index; refresh then makes the pager rebuild
                    // its pages and rewrites the counter.
                    photos.remove(viewPager.getCurrentItem());
                    refresh();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Wrapped in a new ArrayList so the extra is a Serializable list built from the current
        // contents.
        data.putExtra("photos", new ArrayList<>(photos));
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
