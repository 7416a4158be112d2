/*
 * Teacher-circle variant of the class square list. It fixes its own feed endpoint and empty-state
 * type, and refreshes single items on weibo update events. It reloads from page 0 when the
 * teacher-only list is chosen or when unread items exist.
 */
package com.bridelin.parent.fragment.ClassesSquare;

import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.adapter.RecNoData;

import de.greenrobot.event.EventBus;

public class TeacherClazzSquareFragement extends ClazzSquareFragement {

    protected  String entrance = "weibo/getteachercircle";


    @Override
    public void initExtend() {
        activity_action.setClazzReadCount(0);

    }

    @Override
    public int getEmptyType() {
        return RecNoData.TEACHER;
    }

    @Override
    public void onEventMainThread(CommonEvent eventBusModel) {
        switch (eventBusModel.getMsg()) {
            case CommonEvent.WEIBO_UPDATE:
                String weibo_id = (String) eventBusModel.getData();
                updateWeibo(weibo_id,true);
                break;
            case CommonEvent.WEIBO_UPDATE_STRONG:
                strong_weibo_id = (String) eventBusModel.getData();
                updateWeibo(strong_weibo_id,true);
                break;
            case CommonEvent.ONLY_TEACHER:
                recModel.page = 0;
                recModel.init();
                break;
        }

    }

    @Override
    public String getEntrance(){
        // Every call posts WEIBO_TEACHER_READ before returning the endpoint, so fetching the
        // entrance also signals that teacher posts are being read.
        CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_TEACHER_READ);
        EventBus.getDefault().post(commonEvent);
        return "weibo/getteachercircle";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call runs init once. After that, any visibility change, shown or
        // hidden, reloads page 0 while the read count is above zero.
        if(isVisibleToUser && !load_success){
            init();
            load_success = true;
        } else if(load_success && activity_action.getReadCount() > 0){
            recModel.page = 0;
            CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_TEACHER_READ);
            EventBus.getDefault().post(commonEvent);
            recModel.init();
        }
    }
}
