/*
 * Lists every native action the page can reach; Api forwards each call unchanged, on the main
 * thread.
 */
package com.bridelin.parent.activity.web;

/**
 * 网页通过 JS 对象 api 调用的本地功能，由网页壳页面实现；名字与网页里的调用相同。
 * 需要回传结果的，参数中的 fun / cb / callback 为网页的回调函数名，结果经 Api.cb 传回。
 */
public interface JsCb {

    void stopBaseRefresh();

    void setBaseRefresh(String funCname);

    void cropimage(String width, String height, String fun);

    void cropspecialimage(String width, String height, String fun);

    void cropselectimage(String fun);

    void cropbaseimage(String fun);

    void getpics();

    /**
     * The URL array comes straight from the page's call.
     */
    void uppics(String[] urls);

    void openTime(String title, String time, String fun);

    void openwindow(String html, String hParam, int kind);

    /**
     * timeout and cachetime arrive as JS numbers converted to int. fun names the page function
     * that receives the response.
     */
    void ajax(String url, String method, int timeout, boolean cache, String data, int cachetime, String fun);

    void subscribe(String subscribe, String cb);

    void reply(String hint, String callback);

    void publish(String name);

    void publish(String name, String content);

    void opentext(String title, String placeholder, int max, String content, String cbname);

    /**
     * The only method that returns a value; Api calls it on the bridge thread, not the main
     * thread.
     */
    String getextra();
}
