/*
 * Bottom-sheet dialog that lists strings and reports which one was picked. The constructor only
 * stores the title, list and callback; views are looked up and bound in onCreate, which the
 * platform runs on the first show. The cancel text and the list items both report to the same
 * ClickBackInterface, passing the clicked view and a position. getSelectDialog turns that into the
 * chosen string plus dismissal.
 */
package com.bridelin.parent.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.view.dialog.adapt.SingleTextAdapt;

import java.util.List;

public class DialogChoice extends Dialog {

    private ListView listView;
    private Context mContext;
    private List<String> stringContentList;
    private ClickBackInterface mClickBackInterface;
    private TextView txtTitle, txtcCancel;
    private SingleTextAdapt singleTextAdapt;
    /**
     * Set by getSelectDialog, so it always refers to the dialog created last.
     */
    private static DialogChoice dialogChoice;
    private String strTitle = "";

    public DialogChoice(Context context) {
        super(context);
        mContext = context;
    }


    public DialogChoice(Context context, int theme, String title, List<String> stringList, ClickBackInterface clickBackInterface) {
        super(context, theme);
        mContext = context;
        stringContentList = stringList;
        mClickBackInterface = clickBackInterface;
        strTitle = title;
    }

    /**
     * txtTitle is assigned in onCreate, so this works only after the dialog has been shown.
     */
    public void hideTitle() {
        txtTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.ActionSheetDialogAnimation);//设置窗口弹出动画
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtcCancel = (TextView) findViewById(R.id.txtcCancel);
        listView = (ListView) findViewById(R.id.list);
        txtTitle.setText(strTitle);
        txtcCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 only fills the argument; the view itself tells the callback this was
                // a cancel.
                mClickBackInterface.callBackFunction(txtcCancel, 0);
            }
        });
        // With a null or empty list, no adapter or item listener is set, so only cancel and
        // outside touches can close the dialog.
        if (CommonUtil.listNotEmpty(stringContentList)) {
            singleTextAdapt = new SingleTextAdapt(mContext, stringContentList);
            listView.setAdapter(singleTextAdapt);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The ListView is passed instead of the row, so the receiver can match on
                    // R.id.list; position indexes stringContentList.
                    mClickBackInterface.callBackFunction(listView, position);
                }
            });
        }

    }

    public interface ClickBackInterface {
        public void callBackFunction(View view, int i);
    }

    public interface CallBackInterfaceForResult {
        public void callBackFunction(String content);
    }

    //选择
    public static void getSelectDialog(Activity mActivity, final List<String> list, final String title, final CallBackInterfaceForResult callBackInterfaceForResult) {
        // A one-slot array lets the anonymous listener, built before the constructor returns,
        // reach the dialog it belongs to; the static field would instead point at whichever dialog
        // was created last.
        final DialogChoice[] shown = new DialogChoice[1];
        dialogChoice = shown[0] = new DialogChoice(mActivity, R.style.dialog_style, title, list, new ClickBackInterface() {
            @Override
            public void callBackFunction(View v, int i) {
                // Dispatches on the id of the view the dialog passed in: R.id.list for a row,
                // R.id.txtcCancel for the cancel text.
                switch (v.getId()) {
                    case R.id.list:
                        // The result is delivered before dismissal, and the index comes straight
                        // from the list the dialog was built with; for example, position 2 returns
                        // list.get(2).
                        callBackInterfaceForResult.callBackFunction(list.get(i));
                        shown[0].dismiss();
                        break;
                    case R.id.txtcCancel:
                        shown[0].dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialogChoice.show();
    }
}
