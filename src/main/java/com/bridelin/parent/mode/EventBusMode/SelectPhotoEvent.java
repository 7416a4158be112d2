/*
 * Holds a list of photo paths; the no-argument constructor leaves it null.
 */
package com.bridelin.parent.mode.EventBusMode;

import java.util.List;

public class SelectPhotoEvent {

    public List<String> photoPaths;

    public SelectPhotoEvent() {
    }

    public SelectPhotoEvent(List<String> paths) {
        photoPaths = paths;
    }

}
