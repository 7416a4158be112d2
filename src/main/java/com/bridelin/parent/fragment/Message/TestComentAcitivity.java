/*
 * Shows a paged list of comment, like, mention and story notifications loaded from the
 * "message/getcomemntslikes" endpoint on the Java host, and opens the related post when a row is
 * tapped. initData builds a RecAdapter with a single view type, whose layout and binding rules
 * come from getCommonFram, then hands the adapter, the RecyclerView and the refresh container to a
 * RecModel that loads the pages. Unread rows are tinted grey and collected in greyViews, so
 * tapping any unread row turns all of them white before openWeibo starts TeacherWeiboActivity. A
 * CommonEvent MESSAGE_REFRESH received on the EventBus reloads the list; the subscription lasts
 * from onCreate to onDestroy.
 */
package com.bridelin.parent.fragment.Message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TestComentAcitivity extends BaseCompactActivity {
	/**
	 * Row type codes are compared with each item's "type" field; any value other than COMMENT, AT
	 * or STORY is drawn as a like.
	 */
	public static final int COMMENT = 1;
	public static final int LIKE = 2;
	public static final int AT = 3;
	public static final  int STORY=4;
	public RecModel recMode;
	RecAdapter mViewAdapter;
	RecyclerView mrecycleview;
	/**
	 * Holds rows that were unread when bound; it is only appended to, and a tap on an unread row
	 * whitens every view it holds.
	 */
	ArrayList<View> greyViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_likes);
		EventBus.getDefault().register(this);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//接受消息
	public void onEventMainThread(CommonEvent event) {
		switch (event.getMsg()) {
			// 重新加载列表
			case CommonEvent.MESSAGE_REFRESH:
				// The event handler reuses the RecModel built in initData rather than creating a
				// new one.
				recMode.reInit();
				break;
		}
	}

	private void initData() {
		// Key 1 matches the constant returned by getType below, so every row is bound with the
		// frame from getCommonFram.
		Map<Integer, Map<String, Object>> views = new HashMap<>();
		views.put(1, getCommonFram());
		mViewAdapter = new RecAdapter(TestComentAcitivity.this, views, new RecAdapter.ViewType() {
			@Override
			public int getType(Map<String, Object> data) {
				return 1;
			}
		}, RecNoData.COMMENTS);

		mrecycleview = findViewById(R.id.list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(TestComentAcitivity.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mrecycleview.setLayoutManager(layoutManager);
		( (SimpleItemAnimator) mrecycleview.getItemAnimator() ).setSupportsChangeAnimations(false);

		recMode = (RecModel) new RecModel(this, new GrowRecordBaseModel.ModelCallBack() {

			@Override
			public void unloading(Message msg) {
			}

			@Override
			public void loading() {
			}

			@Override
			public void done(View resultView, String res) {
				// Only done does any work: it hides the loading view and shows the content
				// container, while loading and unloading are left empty.
				findViewById(R.id.loading).setVisibility(View.GONE);
				findViewById(R.id.lt_content).setVisibility(View.VISIBLE);
			}
		}).setAdapter(mViewAdapter, mrecycleview, "").setLoadingMore(20).setRefresh(((LinearLayout) findViewById(R.id.lt_content))).setIntrance("message/getcomemntslikes").setParams(new HashMap<String, String>());
		recMode.page = 10;
		recMode.host = Config.getJavaBaseHost();
		// init comes last, after page and host are assigned on the configured model.
		recMode.init();
	}

	/**
	 * Puts the row layout under "resource" and the ModelAdapter under "adater"; each view id is
	 * bound to the data field at the same index and filled by the Rule at that index.
	 */
	public Map<String, Object> getCommonFram() {
		HashMap<String, Object> frame = new HashMap<>();
		frame.put("resource", R.layout.item_comment_likes);
		ModelAdapter modelAdapter = new ModelAdapter();
		modelAdapter.setFields(
				new int[]{
						R.id.thumb_name_content,
						R.id.ft_weibo
				},
				new String[]{
						"create_user",
						"weibo"
				},
				new Rule[]{
						new Rule(new Rule.HandlerView() {
							@Override
							public void setView(final String res, final View itemView, final Map<String, Object> item_data) {
								// The post is parsed once per bind and captured by the click
								// listener; when parsing yields null, a tap only shows a toast.
								final HashMap<String, Object> weibo = (HashMap) JsonToMapList.getMap(item_data.get("weibo").toString());
								itemView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (weibo == null) {
											ToastUtils.showShortToast(TestComentAcitivity.this, "该动态不存在或已删除");
										} else {
											String weibo_id = item_data.get("weibo_id").toString();
											// Tag "1" marks a row that was unread when bound; it
											// is assigned further down but read only at click
											// time.
											if (v.getTag().equals("1")) {
												for (int i = 0; i < greyViews.size(); i++) {
													greyViews.get(i).setBackgroundColor(Color.parseColor("#ffffff"));
												}
											}
											// Maps the post's weibo_type to the type expected by
											// the detail screen: 1 becomes 3 and any other value
											// becomes 2.
											int type = Integer.parseInt(weibo.get("weibo_type").toString()) == 1 ? 3 : 2;
											openWeibo(weibo_id, type);
										}

									}
								});

								// Both branches set the tag and the background, so a recycled row
								// never keeps the unread look of an earlier item.
								int has_read = Integer.parseInt(item_data.get("has_read").toString());
								if (has_read == 0) {
									itemView.setTag("1");
									greyViews.add(itemView);
									itemView.setBackgroundColor(Color.parseColor("#eeeeee"));
								} else {
									itemView.setBackgroundColor(Color.parseColor("#ffffff"));
									itemView.setTag("0");
								}

								// Here res is the "create_user" field, which supplies the avatar
								// URL and the display name.
								HashMap<String, Object> create_user = (HashMap) JsonToMapList.getMap(res);
								ImageView iv = itemView.findViewById(R.id.thumb);
								OssImgUtil.setImage(iv, create_user.get("thumb").toString(), 105, 105);
								int type = Integer.parseInt(item_data.get("type").toString());
								TextView tv = itemView.findViewById(R.id.name_content);
								ImageView iv_icon = itemView.findViewById(R.id.iv_icon);
								// The name is wrapped in a font tag and extended per type before
								// Html.fromHtml renders it; a comment with reply_id 0 becomes name
								// followed by a colon and the content, and a nonzero reply_id adds
								// the reply wording.
								String name = "<font color=\"#333333\">" + create_user.get("full_name") + "</font>";
								int resource;
								if (type == COMMENT) {
									int reply_id = Integer.parseInt(item_data.get("reply_id").toString());
									if (reply_id == 0) {
										name += "：" + item_data.get("content").toString();
									} else {
										name += " 回复你：" + item_data.get("content").toString();
									}
									resource = R.drawable.icon_clazz_square_comment;
								}
								// 加@
								else if (type == AT) {
									resource = R.drawable.icon_comment_like_at;
									name += " 提到了我";
								} else if (type==STORY){
									resource=R.drawable.icon_comment_like_story;
									name+=" 添加宝贝故事："+item_data.get("content").toString();
								}else {
									//点赞
									resource = R.drawable.icon_clazz_square_like;
								}
								tv.setText(Html.fromHtml(name));
								iv_icon.setImageResource(resource);

								TextView tv_create_time = itemView.findViewById(R.id.tv_create_time);
								tv_create_time.setText(TimeUtil.friendly_time(item_data.get("create_time").toString()));
							}
						}),
						new Rule(new Rule.HandlerView() {
							@Override
							public void setView(String res, View itemView, Map<String, Object> item_data) {
								// Visibility is reset first because a recycled row may have been
								// hidden for a deleted post.
								itemView.setVisibility(View.VISIBLE);
								HashMap<String, Object> weibo = (HashMap) JsonToMapList.getMap(res);
								if (weibo == null) {
									itemView.setVisibility(View.GONE);
								} else {
									int type = Integer.parseInt(weibo.get("type").toString());
									ImageView type_1 = itemView.findViewById(R.id.type_1);
									TextView type_2 = itemView.findViewById(R.id.type_2);
									ImageView type_3 = itemView.findViewById(R.id.type_3);
									// Type 1 shows an image whose URL comes from the nested "src"
									// JSON, type 2 shows the post text, and any other type shows
									// only type_3.
									if (type == 1) {
										HashMap<String, Object> src = (HashMap) JsonToMapList.getMap(weibo.get("src").toString());
										type_1.setVisibility(View.VISIBLE);
										OssImgUtil.setImage(type_1, src.get("src").toString(), 180, 180);
										type_2.setVisibility(View.GONE);
										type_3.setVisibility(View.GONE);
									} else if (type == 2) {
										type_1.setVisibility(View.GONE);
										type_2.setVisibility(View.VISIBLE);
										type_2.setText(weibo.get("text").toString());
										type_3.setVisibility(View.GONE);
									} else {
										type_1.setVisibility(View.GONE);
										type_2.setVisibility(View.GONE);
										type_3.setVisibility(View.VISIBLE);
									}
								}
							}
						})
				}
		);
		frame.put("adater", modelAdapter);
		return frame;
	}


	/**
	 * Passes the post id and the mapped type in a Bundle to TeacherWeiboActivity.
	 */
	public void openWeibo(String weibo_id, int type) {
		Bundle bundle = new Bundle();
		bundle.putString("weibo_id", weibo_id);
		bundle.putInt("type", type);
		Intent intent = new Intent(TestComentAcitivity.this, TeacherWeiboActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
