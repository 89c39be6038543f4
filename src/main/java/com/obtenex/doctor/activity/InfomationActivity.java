/*
 * Shows one news item in a WebView and lets the user like, share and bookmark it. onCreate reads
 * infoId and type from the intent and closes the screen at once when infoId is 0. Otherwise
 * initView sets up the page, shows a progress dialog and starts a thread that fetches the user's
 * flags for the item. The callback stores them in info and posts message 100, whose handler loads
 * the page and picks the like and bookmark icons. The like and bookmark clicks read and update
 * info, so they do nothing until that fetch has succeeded.
 */
package com.obtenex.doctor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.bean.ShareInfo;
import com.obtenex.doctor.collect.CollectUtil;
import com.obtenex.doctor.fragment.MagazineFragment;
import com.obtenex.doctor.fragment.SpecialFragment;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.ShareUitl;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

public class InfomationActivity extends BaseTitleActivity implements  View.OnClickListener {
	private ImageView back, praise, share, collect;
	private TextView left_tv, title_name;
	private WebView webView;
	private ShareUitl shareUitl;
	private ShareInfo shareInfo;
	/**
	 * Share service handed to a new share helper each time the share button is pressed.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Item id from the intent extra infoId; 0 means none was given, and the screen closes.
	 */
	private int infoId;
	
	/**
	 * Source of the item from the intent extra type. After a like, 3 refreshes MagazineFragment
	 * counts and 4 refreshes SpecialFragment; 1, 2 or any other value refreshes nothing.
	 */
	private int type;
	
	/**
	 * Per-user flags and counts for the item. It stays null until the fetch succeeds, which is why
	 * the like and bookmark clicks check it.
	 */
	private Information info;
	/**
	 * 页面初始化操作
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_details);
		infoId = getIntent().getIntExtra("infoId", 0);
		type = getIntent().getIntExtra("type", 0);
		if (infoId == 0) {
			finish();
		} else {
			initView();
		}

	}

	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		praise = (ImageView) findViewById(R.id.praise);
		share = (ImageView) findViewById(R.id.share);
		collect = (ImageView) findViewById(R.id.collect);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		// The page runs with JavaScript on, but with no saved passwords, no saved form data and no
		// zoom.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("详情");
		left_tv.setOnClickListener(this);
		back.setOnClickListener(this);
		praise.setOnClickListener(this);
		share.setOnClickListener(this);
		collect.setOnClickListener(this);
		// The dialog is closed in the fetch callback, whether or not the fetch succeeds.
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}

	//获取与用户相关的资讯数据
	Runnable run = new Runnable() {
		
		public void run() {
			new CollectUtil().getInfoDetail(Web.getgUserID(), infoId, new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					// The dialog is closed first so a failed fetch does not leave it open; on
					// failure info stays null and the page is never loaded.
					CustomProgressDialog.stopProgressDialog();
					if(isSuccess) {
						info = (Information) obj;
						System.out.println("-----getIsPraise--" + info.getIsPraise());
						System.out.println("-----getIsPraise--" + info.getIsCollection());
						// Loading the page and setting the icons is left to the handler.
						handler.sendEmptyMessage(100);
					}
				}
			});
		}
	};
	
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				initData();
				break;

			default:
				break;
			}
		};
	};
	
	//加载数据
	private void initData() {
		// The URL carries both the user id and the item id, so the page is per user. A flag of 0
		// shows the plain icon and any other value the pressed one.
		webView.loadUrl(UrlUtils.buildNewsDetailUrl(Web.getgUserID(), infoId));
		if(info.getIsPraise() == 0) {
			praise.setImageResource(R.drawable.icon_praise);
		} else {
			praise.setImageResource(R.drawable.icon_praise_p);
		}
		
		if(info.getIsCollection() == 0) {
			collect.setImageResource(R.drawable.icon_collect);
		} else {
			collect.setImageResource(R.drawable.icon_collect_p);
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.praise:
			// Taps are ignored until the fetch has filled info.
			if(info == null) break;
			if(info.getIsPraise() == 0) {
				// Liking is one way: the request goes out only while the flag is 0, sending the
				// value 1 with the item id.
				new CollectUtil().getPraiseInfo(Web.getgUserID(), 1, infoId, new OnResultListener() {
							
							@Override
							public void onResult(boolean isSuccess, int errorCode, Object obj) {
								if(isSuccess) {
									// On success the local count and flag are updated by hand,
									// e.g. a count of 7 becomes 8 and isPraise becomes 1. A second
									// tap then shows the already-liked toast instead of calling
									// the server again.
									info.setPraiseCount(info.getPraiseCount()+1);
									info.setIsPraise(1);
									if(type == 1 || type == 2) {
										
									} else if(type == 3) {
										MagazineFragment.notif(info.getCommentCount(), info.getPraiseCount());
									} else if(type == 4) {
										SpecialFragment.notif(info.getCommentCount(), info.getPraiseCount());
									}								
									praise.setImageResource(R.drawable.icon_praise_p);
								}
						}});
			} else if(info.getIsPraise() == 1) {
				
				Toast.makeText(InfomationActivity.this, "您已经点过赞了", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.share:
			// Sharing does not need info. Each tap builds a new helper with the logo bitmap and
			// shares the same detail URL the page shows.
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.logo);
			shareUitl = new ShareUitl(this, mController, bm);
			shareUitl.configPlatforms();
			shareInfo = new ShareInfo("新闻资讯", "资讯分享", null,
					UrlUtils.buildNewsDetailUrl(Web.getgUserID(), infoId));
			shareUitl.setShareContent(shareInfo);
			shareUitl.addCustomPlatforms();
			break;
		case R.id.collect:
			if(info == null) break;
			// Bookmarking toggles: operation 1 adds it while the flag is 0, and operation 2
			// removes it while the flag is 1. Any other flag value does nothing.
			if(info.getIsCollection() == 0) {
				new CollectUtil().OperateInfo(Web.getgUserID(), infoId, 1, new OnResultListener() {
					
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						if(isSuccess) {
							Toast.makeText(InfomationActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
							collect.setImageResource(R.drawable.icon_collect_p);
              // The local flag flips only after the server confirms, so the next tap sends the
              // opposite operation.
              info.setIsCollection(1);
						} else {
							Toast.makeText(InfomationActivity.this, "收藏失败", Toast.LENGTH_LONG).show();
						}
				}});
			} else if(info.getIsCollection() == 1) {
				new CollectUtil().OperateInfo(Web.getgUserID(), infoId, 2, new OnResultListener() {
					
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						if(isSuccess) { 
							Toast.makeText(InfomationActivity.this, "取消收藏成功", Toast.LENGTH_LONG).show();
							collect.setImageResource(R.drawable.icon_collect);
             info.setIsCollection(0);
						} else {
							Toast.makeText(InfomationActivity.this, "取消收藏失败", Toast.LENGTH_LONG).show();
						}
				}});
			}
			break;
		}
	}

}
