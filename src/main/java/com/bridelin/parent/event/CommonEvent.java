/*
 * Message object posted on EventBus. Senders build it with one of the int codes below and an
 * optional payload. Receivers, such as the onEventMainThread handlers in this package, switch on
 * getMsg and cast getData as each code requires, for example a weibo id String for WEIBO_UPDATE.
 */
package com.bridelin.parent.event;

public class CommonEvent {
    public static final int WEIBO_REFRESH=1;
    public static final int WEIBO_UPDATE=2;
    public static final int FAMILY_UPDATE=3;
    public static final int WEIBO_DRAFT=4;
    public static final int WEIBO_TEACHER_READ=5;
    public static final int WEIBO_UPDATE_STRONG=6;
    public static final int COMMENT_REFRESH=7;
    public static final int ACTIVITY_OPEN=8;
    public static final int MESSAGE_REFRESH=9;
    public static final int TEACHER_REFRESH=10;
    public static final int TO_TEACHER=11;
    public static final int ONLY_TEACHER=12;
    public static final int ONLY_ALL=13;
    public static final int ASSESSMENT=14;//隐藏教育评估菜单栏
    public static final int ASSESSMENT_COUNT=15;//更新评估的红点
    public static final int WEIBO_REMOVE=16;//从列表删除weibo
    public static final int WEIBO_UPDATE_CAREFULLY=17;//更新weibo，不更新点赞数
    public static final int ORDER_REFRESH=18;
    public static final int CancelLoading=19; //取消课程加载的loading事件
    public static final int WEIBO_REFRESH_EDIT=20;//监听从新编辑取得的weibo_id和weibo_data于微调页面获取数据并初始化hander

    public CommonEvent(int msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    /**
     * Leaves data null, so receivers of codes sent this way must not read the payload.
     */
    public CommonEvent(int msg) {
        this.msg = msg;
    }

    public int msg;



    public Object data;

    public int getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
