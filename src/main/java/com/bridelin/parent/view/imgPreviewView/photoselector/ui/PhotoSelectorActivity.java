package com.bridelin.parent.view.imgPreviewView.photoselector.ui;

/**
 * 选图页（与 previewImgView 的选图页相同）；"photos" 中返回的图片可按本包的 PhotoModel 读取。
 */
public class PhotoSelectorActivity extends com.bridelin.parent.view.previewImgView.photoselector.ui.PhotoSelectorActivity {
}
