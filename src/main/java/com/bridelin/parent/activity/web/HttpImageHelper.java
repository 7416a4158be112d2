/*
 * Creates one Volley request queue on the application context at class load and returns that
 * shared instance to every caller.
 */
package com.bridelin.parent.activity.web;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bridelin.parent.app.AppApplication;

public class HttpImageHelper {

    private static RequestQueue mQueue = Volley.newRequestQueue(AppApplication.getInstance());

    public static RequestQueue getRequestQueue() {
        return mQueue;
    }
}
