package com.bridelin.parent.utils.mode;

import com.bridelin.parent.other.CropSetWHImage;

/**
 * 拍照或选图后自由裁剪（不指定宽高），裁好后以 "path" 返回图片路径。
 */
public class CropBaseImage extends CropSetWHImage {
}
