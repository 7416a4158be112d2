/*
 * Sets up a post screen whose photos sit in a three-column staggered grid and whose bottom bar
 * opens the normal comment input, filling the initRecycleView and initBottomView hooks of its
 * parent handler.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bridelin.parent.R;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;

public class NormalWeiboHandler extends WeiboHandler {
    public WeiboPhotoAdapter weiboPhotoAdapter;
    View replyBottomView;
    public NormalWeiboHandler(TeacherWeiboActivity activity) {
        super(activity);
    }

    @Override
    public void initRecycleView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before setSmallColoum, which configures it and attaches it to the
        // grid.
        weiboPhotoAdapter = new WeiboPhotoAdapter(mActivity, list, R.layout.item_weibo_photo);
        setSmallColoum();
    }

    @Override
    public void initBottomView() {
        bottomView = getReplyBottomView();
    }

    View getReplyBottomView() {
        // Inflated once and reused on later calls, so only one click listener is ever attached.
        if (replyBottomView == null) {
            replyBottomView = mInflater.inflate(R.layout.layout_teacher_weibo_reply_bottom, null);
            replyBottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentsHandler.showNormalInput();

                }
            });
        }
        return replyBottomView;
    }

    public void setSmallColoum() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        int screenWidth = ScreenUtils.getScreenSize(mActivity).x;
        // Column width is the screen width minus two 14dp amounts and two 3dp amounts, split three
        // ways; on a 1080-pixel screen where 14dp is 42 px and 3dp is 9 px, that is (1080 - 84 -
        // 18) / 3 = 326.
        int small_width = (screenWidth - DensityUtil.dip2px(mActivity, 14)*2 - DensityUtil.dip2px(mActivity, 3) * 2) / 3;
        weiboPhotoAdapter.setType(WeiboPhotoAdapter.NORMALL_PHOTO, small_width);
        mRecyclerView.setAdapter(weiboPhotoAdapter);
    }
}
