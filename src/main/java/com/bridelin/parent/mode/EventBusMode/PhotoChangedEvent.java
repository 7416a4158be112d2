/*
 * Holds two URL strings, one for after a crop and one for before, plus an orientation-changed
 * flag. The constructor sets all three.
 */
package com.bridelin.parent.mode.EventBusMode;

public class PhotoChangedEvent {
    public String afterCropUrl;
    public String beforeCropUrl;
    public boolean photoOrientionChanged = false;

    public PhotoChangedEvent(String after, String before, boolean isPhotoOrientionChanged) {
        afterCropUrl = after;
        beforeCropUrl = before;
        photoOrientionChanged = isPhotoOrientionChanged;

    }

}
