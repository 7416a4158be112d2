/*
 * Shows the about screen with the title bar and the app's version name. onCreate sets the layout,
 * then fills fields through two mechanisms: ButterKnife binds mTitleBar and xUtils injects
 * tv_versionName. Only after that do initView set up the title bar and initData write the version
 * text. The back button finishes the activity.
 */
package com.bridelin.parent.minepage.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bridelin.parent.R;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.view.AppTitleBar;

public class AboutWeAcitivity extends Activity {


    @Bind(R.id.mTitleBar)
    AppTitleBar mTitleBar;
    @ViewInject(R.id.tv_version_name)
    TextView tv_versionName;  // 版本号名字
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we_acitivity);
        // Must come after setContentView, because binding looks the title bar up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        try {
            // Fills the @ViewInject field tv_versionName. A thrown exception is only printed, and
            // setup continues.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitleBar.setTitle("关于我们");
        mTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData(){
        String versionName = SystemUtil.getAppVersionName(this);
        // The version_name string resource is formatted with the version name as its argument.
        tv_versionName.setText(getString(R.string.version_name,versionName));
    }
}
