/*
 * Plain mutable holder with a title string, a content string, three boolean flags and an optional
 * Drawable, each read and written through its own getter and setter with no checks or side
 * effects.
 */
package com.bridelin.parent.mode.personal;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class PersonalMode implements Serializable {
    /**
     * Title and content start as empty strings rather than null, so they can be read before any
     * setter runs.
     */
    String title = "";
    String content = "";
    boolean bVisibleNum = false;
    boolean bVisibleLine = false;
    /**
     * Unlike the other two flags, bShowRight defaults to true, while the drawable stays null until
     * set.
     */
    boolean  bShowRight = true;
    Drawable drawable = null;

    public boolean isbShowRight() {
        return bShowRight;
    }

    public void setbShowRight(boolean bShowRight) {
        this.bShowRight = bShowRight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isbVisibleNum() {
        return bVisibleNum;
    }

    public void setbVisibleNum(boolean bVisibleNum) {
        this.bVisibleNum = bVisibleNum;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean isbVisibleLine() {
        return bVisibleLine;
    }

    public void setbVisibleLine(boolean bVisibleLine) {
        this.bVisibleLine = bVisibleLine;
    }
}
