/*
 * Tracks whether the fragment's view is alive and removes EventBus registration when the fragment
 * itself ends.
 */
package com.bridelin.parent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;

/**
 * 首页各选项卡页面的基类。destroyed 在页面视图销毁后为 true，异步回调据此不再碰视图。
 * 页面销毁时退出 EventBus，关闭的首页不再收事件。
 */
public class BaseFragment extends Fragment {

    protected boolean destroyed = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here because the fragment can outlive its view and get a new one, as pages in a
        // ViewPager do.
        destroyed = false;
    }

    @Override
    public void onDestroyView() {
        // Set before super so callbacks checking it see true during teardown.
        destroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Checked first, so subclasses that never register are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
