/*
 * Holds one local picture's file path and its selected flag, and is Serializable so lists of it
 * can be put into Intent extras; two instances are equal when their paths match.
 */
package com.bridelin.parent.view.imgPreviewView.photoselector.model;

import java.io.Serializable;

/**
 * 一张本地图片：原图路径与是否被选中；同一路径即同一张图。
 */
public class PhotoModel implements Serializable {

    private String originalPath;
    private boolean checked;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        // A null path is never equal to anything, not even another null-path photo, while hashCode
        // maps it to 0; the checked flag plays no part.
        return o instanceof PhotoModel && originalPath != null && originalPath.equals(((PhotoModel) o).originalPath);
    }

    @Override
    public int hashCode() {
        return originalPath == null ? 0 : originalPath.hashCode();
    }
}
