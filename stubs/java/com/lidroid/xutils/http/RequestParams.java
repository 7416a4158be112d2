// Stand-in for xUtils 2 (com.lidroid.xutils): request parameters (the callers only create them).
package com.lidroid.xutils.http;

public class RequestParams {
}
