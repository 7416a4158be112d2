/*
 * Shows a list of CustomMode items as a grid tab bar, one column per item, through a
 * CustomGridAdapt set on a MyGridView. The caller must call init with the list and activity before
 * show, which builds the adapter, the click handler and the first selection. setClickListen can
 * come before or after show, because the click handler reads the listener field at click time. The
 * setters change entries of the shared list in place and refresh the adapter only once show has
 * created it. Before that they change the list alone.
 */
package com.bridelin.parent.view.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.view.gridview.MyGridView;
import com.bridelin.parent.view.tab.adapt.CustomGridAdapt;
import com.bridelin.parent.view.tab.mode.CustomMode;

import java.util.List;

/**
 * 以网格形式显示的选项卡控件
 *
 */
public class CustomTabView extends LinearLayout {

    /**
     * Passed to CustomGridAdapt when show builds it.
     */
    private Activity mAactivity;
    private List<CustomMode> mList = null;

    private CustomGridAdapt customGridAdapt = null;
    private CallBackInterface mCallBackInterface = null;
    /**
     * Scratch field reused by the setters; it holds whichever item was edited last.
     */
    private CustomMode customMode = null;

    private MyGridView myGridView;

    /**
     * Root returned by the inflate call; show looks up the grid inside it.
     */
    private View view = null;

    public CustomTabView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout. The one-argument constructor delegates here, so view
     * is set in both cases.
     */
    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_custom_tab, this);
    }

    /**
     * 初始化
     *
     * @param list
     * @param mAactivity
     */
    public void init(List<CustomMode> list, Activity mAactivity) {
        this.mList = list;
        this.mAactivity = mAactivity;
    }

    /**
     * 初始显示
     */
    public void show() {
        // With a list that CommonUtil.listNotEmpty rejects, nothing is built and customGridAdapt
        // stays null, so later setters skip their refresh.
        if (CommonUtil.listNotEmpty(mList)) {
            myGridView = (MyGridView) view.findViewById(R.id.gridView);
            // One column per item puts every tab in a single row, e.g. 4 items give 4 columns.
            myGridView.setNumColumns(mList.size());
            customGridAdapt = new CustomGridAdapt(mAactivity, mList);
            myGridView.setAdapter(customGridAdapt);
            myGridView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView,
                                                View pView, int pInsPos, long pInsID) {
                            try {
                                // The callback runs for every clicked position, including 2,
                                // before the highlight changes.
                                if (mCallBackInterface != null) {
                                    mCallBackInterface.callBackFunction(
                                            pInsPos, mList.get(pInsPos));
                                }
                                // A click at position 2 reaches the callback but keeps the current
                                // highlight, e.g. with item 1 selected, clicking 2 leaves 1
                                // highlighted.
                                if (pInsPos != 2) {
                                    customGridAdapt.setSelectItem(pInsPos);
                                    customGridAdapt.notifyDataSetChanged();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });
            // Each call to show starts with the first tab highlighted.
            customGridAdapt.setSelectItem(0);
            customGridAdapt.notifyDataSetChanged();
        }
    }

    /**
     * 点击事件回调
     *
     * @param callBackInterface
     */
    public void setClickListen(CallBackInterface callBackInterface) {
        this.mCallBackInterface = callBackInterface;

    }

    public interface CallBackInterface {
        void callBackFunction(int position, CustomMode customMode);
    }

    public CustomMode getItem(int index) {
        // Gives null for an empty list or an index outside 0..size-1, e.g. index 3 with 3 items.
        return index >= 0 && CommonUtil.listNotEmpty(mList)
                && index < mList.size() ? mList.get(index) : null;
    }

    public void setItem(int index, CustomMode customMode) {
        // An out-of-range index is ignored without error.
        if (index >= 0 && CommonUtil.listNotEmpty(mList)
                && index < mList.size()) {
            mList.set(index, customMode);
            if (customGridAdapt != null) {
                customGridAdapt.notifyDataSetChanged();
            }
        }
    }

    public void setItem(int index, String name, Drawable drawable) {
        if (index >= 0 && CommonUtil.listNotEmpty(mList)
                && index < mList.size()) {
            customMode = new CustomMode();
            // The stored object is edited in place, so anyone else holding that entry sees the new
            // title and drawable; the set call stores that same object back.
            customMode = mList.get(index);
            customMode.setTitle(name);
            customMode.setDrawable(drawable);
            mList.set(index, customMode);
            if (customGridAdapt != null) {
                customGridAdapt.notifyDataSetChanged();
            }
        }
    }

    public void setSelect(int index) {
        // The index goes to the adapter without a range check; before show this does nothing.
        if (customGridAdapt != null) {
            customGridAdapt.setSelectItem(index);
            customGridAdapt.notifyDataSetChanged();
        }
    }

    public void setItemTitle(int index, String name) {
        if (index >= 0 && CommonUtil.listNotEmpty(mList)
                && index < mList.size()) {
            customMode = new CustomMode();
            customMode = mList.get(index);
            customMode.setTitle(name);
            mList.set(index, customMode);
            if (customGridAdapt != null) {
                customGridAdapt.notifyDataSetChanged();
            }
        }
    }

    public void setItemDrawable(int index, Drawable drawable) {
        if (index >= 0 && CommonUtil.listNotEmpty(mList)
                && index < mList.size()) {
            customMode = new CustomMode();
            customMode = mList.get(index);
            customMode.setDrawable(drawable);
            mList.set(index, customMode);
            if (customGridAdapt != null) {
                customGridAdapt.notifyDataSetChanged();
            }
        }
    }

    /**
     * num -1 shows the red point with no count, 0 hides the point and clears the count, and a
     * positive num sets the count without touching the point. Any other negative value changes
     * nothing but still refreshes.
     */
    public void setItemNum(int index, int num) {
        if (index >= 0 && CommonUtil.listNotEmpty(mList)
                && index <= mList.size() - 1) {
            customMode = mList.get(index);
            if (num == -1) {
                customMode.setRedPointVisibitity(true);
                customMode.setMessageNum(null);
            }
            if (num == 0) {
                customMode.setRedPointVisibitity(false);
                customMode.setMessageNum(null);
            }
            if (num > 0) {
                customMode.setMessageNum(num);
            }
            if (customGridAdapt != null) {
                customGridAdapt.notifyDataSetChanged();
            }
        }
    }

}
