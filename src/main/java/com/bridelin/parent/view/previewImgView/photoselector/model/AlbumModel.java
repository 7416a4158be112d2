/*
 * Holds one album's name, photo count, newest photo path and selected flag; count grows through
 * increaseCount as PhotoSelectorDomain walks the media rows.
 */
package com.bridelin.parent.view.previewImgView.photoselector.model;

/**
 * 一个相册：名字、照片数、最近一张照片的路径，以及是否为当前所选。
 */
public class AlbumModel {

    private final String name;
    private int count;
    /**
     * Path from the album's first row in the newest-first query, used as its cover; may be null
     * for an empty all-photos entry.
     */
    private final String recent;
    private boolean check;

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void increaseCount() {
        count++;
    }

    public String getRecent() {
        return recent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
