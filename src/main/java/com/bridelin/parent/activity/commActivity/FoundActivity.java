/*
 * Shows a pull-to-refresh list of articles fetched from the server and opens a tapped article in a
 * web view. onCreate sets up the title bar, the refresh gesture and item clicks, then calls
 * initData. initData runs on the first load and on every swipe refresh: it sends an asynchronous
 * GET, parses the JSON reply into foundArticleModes, then posts back through the inherited
 * mHandler to stop the spinner and call initView. initView is the only place the list or the
 * empty-state image is made visible, so it must run after foundArticleModes is assigned.
 */
package com.bridelin.parent.activity.commActivity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.util.NetUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.adapter.FoundListAdapter;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.FoundDto;
import com.bridelin.parent.mode.personal.FoundArticleMode;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.RoateDialog;

import java.util.List;

/**
 * "发现" Activity
 */
public class FoundActivity extends BaseCompactActivity {

	@ViewInject(R.id.viewTitleBar)
	private AppTitleBar mAppTitleBar;
	@ViewInject(R.id.lv_artical)
	private ListView lv_artical;
	@ViewInject(R.id.iv_no_article)
	private ImageView iv_no_article;
	/**
	 * While true, initView builds a new FoundListAdapter over the current list. When false it only
	 * asks the existing adapter to redraw, which assumes an adapter was already set on the list
	 * view.
	 */
	boolean first = true;
	private boolean isRefreshNew = false;
	@ViewInject(R.id.swipe_layout)
	private SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Set only from a parsed server reply. It stays null until the first successful parse, and a
	 * failed parse leaves the previous list in place.
	 */
	private List<FoundArticleMode> foundArticleModes;

	private WebviewIneractive webviewIneractive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found_push);
		ViewUtils.inject(this);

		roateDialog = new RoateDialog(this);

		webviewIneractive=new WebviewIneractive(this);

		// 设置标题
		mAppTitleBar.setLeftBtnVisible(true);
		mAppTitleBar.setTitle("发现");
		mAppTitleBar.setTitleColor(getResources().getColor(R.color.black));
		mAppTitleBar.showBack("", true);
		initRefreahLayout();

		lv_artical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The title is placed inside a single-quoted JSON-like string. Backslashes are
				// doubled before quotes are escaped; the reverse order would double the backslash
				// added for each quote. For example, the title it's new becomes {'title':'it\'s
				// new'}.
				if (foundArticleModes.get(position).title != null && !foundArticleModes.get(position).title.equals("")) {
					webviewIneractive.goHttpWebview(foundArticleModes.get(position).url,
							"{'title':'" + foundArticleModes.get(position).title.replace("\\", "\\\\").replace("'", "\\'") + "'}");
				} else {
					Toast.makeText(FoundActivity.this, "没有获取到文章路径", Toast.LENGTH_SHORT).show();
				}

			}
		});

		mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {

			@Override
			public void callBackFunction(View view) {
				switch (view.getId()) {
				case R.id.button_backward:
					finish();
					break;

				default:
					break;
				}

			}
		});

		initData();
	}

	/**
	 * 初始化view
	 */
	private void initView() {

		// A null list (nothing parsed yet) and an empty list are handled the same way: the list
		// view is hidden and the no-article image is shown.
		if (foundArticleModes == null || (foundArticleModes != null && foundArticleModes.size() == 0)) {
			lv_artical.setVisibility(View.INVISIBLE);
			iv_no_article.setVisibility(View.VISIBLE);

		} else {
			if (first) {
				lv_artical.setAdapter(new FoundListAdapter(foundArticleModes, FoundActivity.this));
			} else {
				((BaseAdapter) lv_artical.getAdapter()).notifyDataSetChanged();
			}

		}

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The spinner is shown before the request, so both the first load and a swipe refresh
		// display progress; both callbacks below turn it off again.
		swipeRefreshLayout.setRefreshing(true);
		OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "me/get_article", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// When the network is available the failure is only logged. A toast appears only
				// when the device has no network.
				if (NetUtils.hasNetwork(FoundActivity.this)) {
					e.printStackTrace();
				} else {
					ToastUtils.showShortToast(FoundActivity.this, "当前网络不可用，请检查网络设置");

				}
				// The spinner is stopped through mHandler rather than directly in the callback.
				// initView is not called here, so whatever list was already shown stays on screen.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						swipeRefreshLayout.setRefreshing(false);
					}
				});

			}

			@Override
			public void onResponse(String response) {
				try {
					Gson gson = new Gson();
					// If the reply is malformed or parses to null, the exception is caught and
					// foundArticleModes keeps its previous value. initView below then redraws the
					// old data or the empty state.
					FoundDto foundDto = gson.fromJson(response, FoundDto.class);
					foundArticleModes = foundDto.data;

				} catch (Exception e) {
					e.printStackTrace();
				}

				// This runs even after a parse failure, so the spinner always stops once a reply
				// arrives.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						swipeRefreshLayout.setRefreshing(false);
						initView();
					}
				});

			}
		});

	}

	/**
	 * 设置刷新事件
	 */
	private void initRefreahLayout() {

		try {
			swipeRefreshLayout.setEnabled(true);
			swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
					android.R.color.holo_green_light, android.R.color.holo_orange_light,
					android.R.color.holo_red_light);

			// Each pull-down gesture re-runs initData, so a refresh uses the same request and
			// rendering path as the first load.
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

				@Override
				public void onRefresh() {

					initData();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
}
