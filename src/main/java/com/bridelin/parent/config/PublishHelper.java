/*
 * Integer codes for publish screens: click targets, media types, request codes and publish modes.
 */
package com.bridelin.parent.config;

public class PublishHelper {
    public static final int CLICK_ALL = 0;
    public static final int CLICK_DELETE = 1;
    public static final int PHOTO_TYPE = 0;
    public static final int RECORD_TYPE = 1;
    public static final int REQUEST_IMAGE = 2;     //选图片

    //发表的模式
    public static final int SEND_ANY_TYPE = 0;
    /**
     * Publish modes are sums of word 1, photo 2 and record 4: photo plus record is 2+4=6, photo
     * plus word is 3, and all three is 1+2+4=7.
     */
    public static final int SEND_ONLY_RECORD = 4;
    public static final int SEND_ONLY_PHOTO = 2;
    public static final int SEND_PHOTO_AND_RECORD = 6;
    public static final int FLAG_SEND_LOOK_PHOTO = 3 + 4640; //看照片
    public static final int FLAG_SEND_Talk_PHOTO = 4 + 4640; //园长说说照片
    public static final int FLAG_CHOICE_PHOTO_FROM_DISK =2+4640; //选照片
    public static final int SEND_ONLY_WORD=1;
    public static final int SEND_PHOTO_AND_WORD=3;
    public static final int SEND_WORD_AND_RECORD=5;
    public static final int SEND_ALL_TYPE = 7;

    public static final int REF_ADAPT = 0;
    public static final int REF_ADDMUSIC = 1;


}
