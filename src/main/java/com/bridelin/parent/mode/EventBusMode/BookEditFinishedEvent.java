/*
 * Empty class with a no-argument constructor; it holds no state.
 */
package com.bridelin.parent.mode.EventBusMode;

/**
 * @描述 编辑成长册完成后
 */
public class BookEditFinishedEvent {

    public BookEditFinishedEvent() {
    }
}
