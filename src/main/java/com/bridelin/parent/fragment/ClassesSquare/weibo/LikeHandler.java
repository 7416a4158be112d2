/*
 * Drives the like button of one post: it shows the like count, marks the icon when the signed-in
 * user's "g_"-prefixed id is among the likers, and lists likers' names under the post. init must
 * be called once after construction to paint the first state and install the click handler. A tap
 * posts the post id to weibo/like, and the reply says whether the like was added or removed; the
 * handler then adjusts the count, replaces the likes list with the server's and redraws the names.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeHandler {
    LinearLayout lt_like;
    List<Map<String, Object>> likes;
    String weibo_id;
    String uid;
    /**
     * Starts as the size of the first likes list, then moves by one per successful reply rather
     * than being recounted from the server list.
     */
    int count;
    BaseCompactActivity mActivity;
    ImageView iv;
    TextView tv_num;
    LinearLayout like_list;
    /**
     * True while a like request is in flight; error, success and non-success replies all set it
     * back to false, so taps during a request are ignored.
     */
    boolean is_liking = false;
    public OnLikeListener mOnLikeListener;

    public LikeHandler(String weibo_id, BaseCompactActivity activity, List<Map<String, Object>> likes, LinearLayout lt_like, LinearLayout like_list) {
        this.weibo_id = weibo_id;
        this.likes = likes;
        this.mActivity = activity;
        this.lt_like = lt_like;
        this.tv_num = (TextView) lt_like.findViewById(R.id.like_num);
        // Like entries carry uid values in this prefixed form, so has_like only matches when the
        // same "g_" prefix is added here.
        this.uid = "g_"+SPUtils.getUserId(this.mActivity);
        this.iv = (ImageView) lt_like.findViewById(R.id.like_icon);
        this.count = likes.size();
        this.like_list = like_list;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    /**
     * Joins each liker's full_name, read from the JSON string under create_user, with "、" and
     * appends the total, so likers X and Y give "X、Y   2人"; an empty list hides the row instead.
     */
    public void setLikeList() {
        if (likes.size() > 0) {
            like_list.setVisibility(View.VISIBLE);
            TextView tv_likelist = (TextView) like_list.findViewById(R.id.tv_likelist);
            String likes_str = "";
            for (int i = 0; i < likes.size(); i++) {
                HashMap<String, Object> create_user = (HashMap) JsonToMapList.getMap(likes.get(i).get("create_user").toString());
                likes_str = likes_str + create_user.get("full_name").toString();
                if (i < likes.size() - 1) {
                    likes_str += "、";
                }

            }
            likes_str += "   " +likes.size()+"人";
            tv_likelist.setText(likes_str);
        } else {
            like_list.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search of the current likes for the user's uid; returns false on an empty list.
     */
    boolean has_like() {
        boolean hasLike = false;
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).get("uid").toString().equals(uid)) {
                hasLike = true;
                break;
            } else {
                hasLike = false;
            }
        }
        return hasLike;
    }

    public void init() {

        tv_num.setText(count + "");

        if (has_like()) {
            iv.setImageResource(R.drawable.icon_clazz_square_like_do);
        }else {
            iv.setImageResource(R.drawable.icon_clazz_square_like);
        }
        setLikeList();

        lt_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_liking) {
                    is_liking = true;
                    // Only a new like gets the filled icon and zoom animation up front; an unlike
                    // keeps its icon until the server answers.
                    if (!has_like()) {
                        iv.setImageResource(R.drawable.icon_clazz_square_like_do);
                        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in_like);
                        iv.startAnimation(animation);
                    }
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("id", weibo_id);
                    OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/like", new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            is_liking = false;
                            // Puts back the outline icon that the tap may have swapped out when
                            // the user had not liked the post.
                            if (!has_like()) {
                                iv.setImageResource(R.drawable.icon_clazz_square_like);
                            }
                            mActivity.roateDialog.dimissDialog();
                        }

                        @Override
                        public void onResponse(String response) {

                            HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                            setLikeList();
                            // Only a "success" code goes on to read data; any other code just
                            // clears the guard and shows a busy toast.
                            if (res.get("code").equals("success")) {
                                is_liking = false;
                                HashMap<String, Object> r = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                                if (mOnLikeListener != null) {
                                    mOnLikeListener.onLike();
                                }
                                // The endpoint toggles: is_success "1" means the like was
                                // recorded, so the count rises by one; any other value is taken as
                                // an unlike and the count drops by one.
                                if (r.get("is_success").equals("1")) {
                                    iv.setImageResource(R.drawable.icon_clazz_square_like_do);
                                    count++;
                                    tv_num.setText(count + "");
                                } else {
                                    iv.setImageResource(R.drawable.icon_clazz_square_like);
                                    count--;
                                    tv_num.setText(count + "");
                                }
                                // Taking the server's list keeps has_like and the names row in
                                // step with the toggle just made.
                                likes = JsonToMapList.getList(r.get("list").toString());
                                setLikeList();
                            } else {
                                is_liking = false;
                                ToastUtils.showShortToast(mActivity, "服务器正忙，请稍候");
                            }


                        }
                    }, data);
                }
            }
        });
    }

    public interface OnLikeListener {
        void onLike();
    }
}
