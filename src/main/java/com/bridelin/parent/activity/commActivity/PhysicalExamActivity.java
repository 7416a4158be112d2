/*
 * Shows the user's physical-exam records, one PhysicalExamDataLayout per record, or a no-data
 * image when there are none. onCreate sets the layout and binds the views before initData, which
 * sets up the title bar and requests "me/gethealthynew" with an empty parameter map. The success
 * callback wraps the response, parses it with Gson into physicalExamModes, and then shows either
 * fl_content or iv_nodata. A failed request leaves the screen as it was.
 */
package com.bridelin.parent.activity.commActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.http.HttpCallBackInterface;
import com.bridelin.parent.http.HttpCommon;
import com.bridelin.parent.mode.PhysicalExamDto;
import com.bridelin.parent.mode.PhysicalExamMode;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.PhysicalExamDataLayout;

import java.util.HashMap;
import java.util.List;

public class PhysicalExamActivity extends BaseCompactActivity {


    @Bind(R.id.viewTitleBar)
    AppTitleBar mAppTitleBar;

    @Bind(R.id.fl_content)
    LinearLayout fl_content;

    @Bind(R.id.iv_nodata)
    ImageView iv_nodata;

    /**
     * Null until a response is parsed, and null or empty when the response held no records;
     * initView reads it only after the callback has ruled out both cases.
     */
    private List<PhysicalExamMode> physicalExamModes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_exam);
        // Must run after setContentView, since the views are looked up in the inflated layout, and
        // before initData, which uses them at once.
        ButterKnife.bind(this);
        initData();
    }



    /**
     * Appends one row per record to fl_content without clearing it first; for example, three
     * records add three child views.
     */
    private void initView() {
        for (int i = 0; i < physicalExamModes.size(); i++) {
            PhysicalExamDataLayout p = new PhysicalExamDataLayout(this, physicalExamModes.get(i));
            fl_content.addView(p);
        }
    }

    /**
     * 初始化加载数据
     */
    private void initData() {
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setTitle("体检数据");
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mAppTitleBar.showBack("", true);
        // Only the back button is handled, and it closes the screen.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View v) {
                switch (v.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        HttpCommon.getData(this, "me/gethealthynew", new HashMap<>(), new HttpCallBackInterface() {
            @Override
            public void callBackSuccessFunction(Object res) {
                if (activityDestroyed) {
                    //当前acitvity已经任务栈销毁了，就不执行后续代码
                    return;
                }
                String result = res == null ? null : res.toString();
                if (result != null) {
                    // The response is placed as the value of a data key so Gson can map it onto
                    // PhysicalExamDto, e.g. [{...}] becomes {data:[{...}]}. A null response skips
                    // parsing and falls into the no-data branch.
                    result = "{data:" + result + "}";
                }
                Log.i("callBackFunction", String.valueOf(result));
                Gson gson = new Gson();
                PhysicalExamDto physicalExamDto = result == null ? null : gson.fromJson(result, PhysicalExamDto.class);
                physicalExamModes = physicalExamDto == null ? null : physicalExamDto.getData();
                Log.i("callBackFunction", (physicalExamModes == null ? 0 : physicalExamModes.size()) + "");
                if (physicalExamModes == null || physicalExamModes.size() == 0) {
                    //原布局隐藏
                    fl_content.setVisibility(View.GONE);
                    //没有对应值则显示 暂无数据
                    iv_nodata.setVisibility(View.VISIBLE);
                }
                else
                    {
                        fl_content.setVisibility(View.VISIBLE);
                        iv_nodata.setVisibility(View.GONE);
                        initView();
                    }
                }

            // Nothing happens on failure, so fl_content and iv_nodata keep whatever visibility
            // they already had.
            @Override
            public void callBackFailedFunction(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


}
