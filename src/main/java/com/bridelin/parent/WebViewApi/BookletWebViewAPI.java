/*
 * Lets page script open the image-cut screen, passing the script's string as the editImage extra;
 * the result comes back to the given activity under request code 1.
 */
package com.bridelin.parent.WebViewApi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bridelin.parent.activity.GrowBooklet.ImageCutActivity;

public class BookletWebViewAPI {
    private final Activity mContex;

    public BookletWebViewAPI(Activity activity) {
        this.mContex = activity;
    }

    @JavascriptInterface
    public void toEditImage(String editImage) {
        Intent intent = new Intent(mContex, ImageCutActivity.class);
        Log.i("editImage", editImage);
        intent.putExtra("editImage", editImage);
        mContex.startActivityForResult(intent, 1);
    }

}
