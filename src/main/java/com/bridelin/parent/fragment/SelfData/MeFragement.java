/*
 * Builds the "mine" tab: it loads the profile summary from group/index_v2, fills in the avatar,
 * the name, the badges and the unpaid-order reminder, and wires each row to its screen. The host
 * activity must implement MeAction, since onCreateView casts it, and badge counts are reported
 * back through setMeCount. Changing the avatar runs from openChangeIcon through the
 * SelectThumbUtils picker to postImg, which uploads the file and then posts the returned path to
 * group/changemythumb before showing the new image. The scanner row starts a ZXing scan, and its
 * result arrives in onActivityResult, where links on GROWUP_HOST_WEB gain signed uid, time and
 * hash parameters before they open in a web view. A PayFinishedEvent reloads the data so the
 * unpaid-order count stays current.
 */
package com.bridelin.parent.fragment.SelfData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.commActivity.InviateMemberActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.activity.web.WebActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.fragment.BaseFragment;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.minepage.babymanager.BabyManagerAcitivity;
import com.bridelin.parent.minepage.setting.SettingActivity;
import com.bridelin.parent.mode.EventBusMode.PayFinishedEvent;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.MD5Util;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MeFragement extends BaseFragment{
    /**
     * Root of the inflated layout; the click handlers and network callbacks look up their views
     * through it.
     */
    View view;
    Activity mActivity;
    MeAction mMeAction;
    public static int SCAN=101;
    public interface MeAction{void setMeCount(int counter);}
    /**
     * Holds the parsed "data" object from the last successful group/index_v2 response.
     */
    HashMap<String,Object> data;
    WebviewIneractive webviewIneractive;
    @Override   
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragement_mine, null);
        mActivity = getActivity();
        // Throws ClassCastException if the host activity does not implement MeAction.
        mMeAction = (MeAction) mActivity;
        webviewIneractive = new WebviewIneractive(mActivity);
        // The guard prevents a second registration when the view is created again for the same
        // fragment instance.
        if(!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this);
        initClick();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While the device clock reads earlier than this fixed millisecond value, the order and
        // growup rows are hidden; after that, they keep the visibility set in the layout.
        if(System.currentTimeMillis()< 1515967200000L)
        {
            view.findViewById(R.id.lt_order).setVisibility(View.GONE);
            view.findViewById(R.id.lt_growup_fragment_me).setVisibility(View.GONE);
        }
    }

    //接受消息
    public void onEventMainThread(PayFinishedEvent event) {
       initData();
    }

    void  initClick()
    {
        view.findViewById(R.id.lt_thumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeIcon();
            }
        });
        view.findViewById(R.id.lt_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the flag makes later initData calls keep the invite badge hidden; the
                // host's count is reset to 0 at the same time.
                SPUtils.put(mActivity,"has_show_invite_red","1");
                view.findViewById(R.id.invite_red_count).setVisibility(View.GONE);
                view.findViewById(R.id.tv_invaite_remind).setVisibility(View.GONE);
                mMeAction.setMeCount(0);
                Intent intent = new Intent(mActivity, InviateMemberActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.lt_baby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BabyManagerAcitivity.class));
            }
        });
        view.findViewById(R.id.lt_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), SettingActivity.class);
                // Request code 2 is checked in onActivityResult so the video badge can be hidden
                // when Settings returns.
                startActivityForResult(intent,2);
            }
        });
        view.findViewById(R.id.lt_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                Bundle bundle = new Bundle();
                String userID = SPUtils.get(getActivity(), "userID", "").toString();
                // The order page URL carries the stored token and user id, plus fromClient=true.
                bundle.putString("httpUrl", Config.GROWUP_HOST_WEB+"Order/list?token="+ SPUtils.get(AppApplication.getInstance(), "token", "")+"&user_id="+userID+"&fromClient=true");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.lt_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定扫描
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                //设置提示语
                integrator.setPrompt("请将二维码置于取景框扫描");
                //这里为想要分别为前置摄像头还是后置摄像头, 前置为CAMERA_FACING_FRONT，后置是CAMERA_FACING_BACK
                integrator.setCameraId(0);
                // 设置是否开启声音提示
                integrator.setBeepEnabled(true);
                //设置扫描结果是否在图片上展示，默认为true
                integrator.setBarcodeImageEnabled(false);
                // 开始扫描操作并等待扫描结果生效，调用这一句之后需要实现onActivityResult(int, int, Intent)方法
                integrator.initiateScan();

            }
        });

        view.findViewById(R.id.lt_growup_fragment_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                Bundle bundle = new Bundle();
                String userID = SPUtils.get(getActivity(), "userID", "").toString();
                bundle.putString("httpUrl", Config.GROWUP_HOST_WEB+"Book/entry?token="+ SPUtils.get(AppApplication.getInstance(), "token", "")+"&user_id="+userID+"&fromClient=true");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void openChangeIcon() {
        final SelectThumbUtils cm = new SelectThumbUtils(getActivity());
        cm.choosepic("mythumb", new SelectThumbUtils.OnSelectThumbFinishedCallBack() {
            @Override
            public void onSelectThumbFinished(String path) {
                if (CommonUtil.strNotEmpty(path)) {
                    // Uploads only when the picker still carries the "mythumb" tag and the cropped
                    // path is not empty.
                    if ("mythumb".equals(cm.tag)) {
                        LogUtils.i("图片截取的路径：" + path);
                        postImg(path);
                    }
                }
            }
        });
    }

    /**
     * Two network steps run in order: the file upload must succeed before its returned path is
     * sent as "mythumb".
     */
    private void postImg(final String strPath) {
        if (CommonUtil.strNotEmpty(strPath)) {
            HttpUploadFile.uploadFileSD(mActivity, strPath, HttpUploadFile.getPathName(strPath), "pic", new HttpUploadFile.CallBackInterface() {
                @Override
                public void callBackFunction(boolean isSuccess, final String path) {
                    if (isSuccess) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mythumb", path);
                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "group/changemythumb", new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                ToastUtils.showShortToast(mActivity, "图片修改失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);
                                // On success the thumbnail is loaded from the uploaded path
                                // directly, without fetching the profile again.
                                if (res.get("code").equals("success")) {
                                    ImageView thumb = view.findViewById(R.id.thumb);
                                    OssImgUtil.setImage(thumb, path, 150, 150);
                                } else {
                                    ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                }
                            }
                        }, params);
                    } else {
                        ToastUtils.showShortToast(mActivity, "图片上传失败");
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing returns null for request codes it did not start, so those results fall through to
        // the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) { //处理二维码扫描结果
            // A cancelled scan has null contents, and nothing is opened.
            if (result.getContents() != null) {
                String url = result.getContents();
                // Only non-.mp3 links on GROWUP_HOST_WEB are signed; the hash is the MD5 of uid,
                // timestamp and token joined in that order, so uid "7", time 1000 and token "t"
                // hash "71000t". Any other content opens unchanged.
                if (!url.endsWith(".mp3") && url.startsWith(Config.GROWUP_HOST_WEB)) {
                    String token = (String)SPUtils.get(mActivity, "token", "");
                    String uid = (String)SPUtils.get(mActivity, "userID", "");
                    String timestamp = TimeUtil.getShortTimeStamp()+"";
                    String md5str = MD5Util.getMd5Value(uid + timestamp + token);
                    url += "&uid=" + uid + "&time=" + timestamp + "&hash=" + md5str;
                }
                webviewIneractive.goHttpWebview(url,"{'title':'一起长大'}");
            }
        } else { //交给父类处理
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Runs after either branch: when Settings (request code 2) returns and the video flag is
        // "1", the video badge is hidden.
        if (requestCode==2 && SPUtils.get(mActivity,"has_show_video_red","").equals("1"))
        {
            view.findViewById(R.id.vieo_red_count).setVisibility(View.GONE);
        }
    }

    void initData()
    {
        // Called on creation and again after each PayFinishedEvent, with no request parameters.
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost()+ "group/index_v2", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(mActivity,"网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("结果"+response);
                HashMap<String,Object> res= (HashMap) JsonToMapList.getMap(response);
                if (res.get("code").equals("success"))
                {
                    // The "data" field arrives as a JSON string and is parsed a second time into a
                    // map.
                    data=(HashMap) JsonToMapList.getMap(res.get("data").toString());
                    ImageView thumb=view.findViewById(R.id.thumb);
                    OssImgUtil.setImage(thumb,data.get("mythumb").toString(),150,150);
                    TextView tv=view.findViewById(R.id.name);
                    tv.setText(data.get("child_name").toString()+" "+data.get("role").toString());

                    // When is_main is 0, the invite row is hidden and the badges and host count
                    // are left untouched; otherwise the saved flags decide whether each badge
                    // shows.
                    int is_main=Integer.parseInt(data.get("is_main").toString());
                    if(is_main==0) view.findViewById(R.id.lt_invite).setVisibility(View.GONE);
                    else{
                        String has_show_invite_red=(String)SPUtils.get(mActivity,"has_show_invite_red","");
                        String has_show_video_red=(String)SPUtils.get(mActivity,"has_show_video_red","");
                        if (has_show_invite_red!=null && has_show_invite_red.equals("1"))
                        {
                            view.findViewById(R.id.invite_red_count).setVisibility(View.GONE);
                            view.findViewById(R.id.tv_invaite_remind).setVisibility(View.GONE);
                            mMeAction.setMeCount(0);
                        } else {
                            view.findViewById(R.id.invite_red_count).setVisibility(View.VISIBLE);
                            //修正数量
                            mMeAction.setMeCount(-1);
                        }
                        if (has_show_video_red!=null && has_show_video_red.equals("1"))
                        {
                            view.findViewById(R.id.vieo_red_count).setVisibility(View.GONE);
                        }else{
                            view.findViewById(R.id.vieo_red_count).setVisibility(View.VISIBLE);
                        }
                    }
                    // A missing or zero unpay_order_num hides the reminder; a value such as "3"
                    // shows the reminder row and puts 3 in both the sentence and the badge text.
                    if (data.containsKey("unpay_order_num") && Integer.parseInt(data.get("unpay_order_num").toString()) > 0) {
                        view.findViewById(R.id.lt_order_remind).setVisibility(View.VISIBLE);

                        TextView tv_order = view.findViewById(R.id.tv_order_remind);
                        tv_order.setText("您有" + data.get("unpay_order_num").toString() + "笔待支付的订单");

                        TextView tv_order_count = view.findViewById(R.id.order_red_count);
                        tv_order_count.setText(data.get("unpay_order_num").toString());

                    } else {
                        view.findViewById(R.id.lt_order_remind).setVisibility(View.GONE);
                    }

                }else{
                    // Any response code other than "success" shows the server's msg as a toast.
                    ToastUtils.showShortToast(mActivity,res.get("msg").toString());
                }
            }
        },new HashMap<String, Object>());
    }
}
