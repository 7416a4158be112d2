/*
 * Pairs an index with a count. Both constructors take the index first, and the one-argument form
 * leaves num at its default of 0.
 */
package com.bridelin.parent.mode.EventBusMode;

public class MainActivityRedCountEvent {

    /**
     * Named index values 0 to 3; the constructors accept any int.
     */
    public static final int INDEX_GROW_HISTROY = 0;
    public static final int INDEX_MESSAGE = 1;
    public static final int INDEX_CLASS_SQUARE = 2;
    public static final int INDEX_SELEF_DATA = 3;

    public int bottomIndex;
    public int num;

    public MainActivityRedCountEvent(int index) {
        this.bottomIndex = index;
    }

    public MainActivityRedCountEvent(int index, int count) {
        this.num = count;
        this.bottomIndex = index;
    }
}
