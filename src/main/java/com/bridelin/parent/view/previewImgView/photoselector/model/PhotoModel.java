/*
 * Adds constructors to the shared photo type so the selector can build one from a path; equality
 * stays path-based from the parent.
 */
package com.bridelin.parent.view.previewImgView.photoselector.model;

/**
 * 选图页的一张图片（与 imgPreviewView 的 PhotoModel 相同，选图结果可按后者读取）。
 */
public class PhotoModel extends com.bridelin.parent.view.imgPreviewView.photoselector.model.PhotoModel {

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        setOriginalPath(originalPath);
    }
}
