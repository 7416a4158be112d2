/*
 * Hosts the notice list: onCreate sets the layout, sets up the title bar, and adds a
 * NoticeFragement into the lt_content container. The activity implements the
 * ClazzSquareFragement.ActivityAction callbacks, but its bodies are empty and getReadCount reports
 * zero. The data list starts empty, and nothing shown here reads or writes it after that.
 */
package com.bridelin.parent.fragment.Message;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.fragment.ClassesSquare.ClazzSquareFragement;
import com.bridelin.parent.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseCompactActivity implements ClazzSquareFragement.ActivityAction{
    Activity mActivity;
    AppTitleBar mAppTitleBar;
    LinearLayout lt_list;
    List<Map<String, Object>> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this activity in a field of its own.
        mActivity = this;
        data =  new ArrayList<Map<String, Object>>();
        // setContentView must run before findViewById and initTitle, because the lookups search
        // only the content view.
        setContentView(R.layout.activity_notice);

        lt_list=(LinearLayout)findViewById(R.id.lt_list);
        initTitle();
        // The fragment is added, not replaced, into lt_content; commit schedules the transaction
        // rather than running it at once.
        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        NoticeFragement fragement=new NoticeFragement();
        fragmentTransaction.add(R.id.lt_content,fragement);
        fragmentTransaction.commit();

    }
    /**
     * Sets a fixed title string and colour, shows the left button, and routes its clicks through
     * the callback below.
     */
    void initTitle(){
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("信箱");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                // Only the button_backward id closes the activity; clicks from any other id do
                // nothing.
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                }
            }
        });
    }
    void initView(){

    }


    @Override
    public void setCurrentItem(int pos) {

    }

    @Override
    public void setClazzReadCount(int num) {

    }

    /**
     * Always reports a read count of 0, whatever the fragment has shown.
     */
    @Override
    public int getReadCount() {
        return 0;
    }
}
