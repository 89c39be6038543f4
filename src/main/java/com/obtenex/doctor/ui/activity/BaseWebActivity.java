/*
 * A base screen that shows one web page under a toolbar with pull-to-refresh and a loading state
 * view. initData configures the toolbar, loading view, refresh listener, progress HUD and WebView,
 * and only then loads getUrl(), so every setting is in place for the first request. Page progress
 * drives the refresh spinner and the XStateController. Back keys step through the web history
 * before closing the screen, and onDestroy detaches and destroys the WebView. Subclasses supply
 * the layout, title and URL, and can adjust the WebView in onWebViewReady.
 */
package com.obtenex.doctor.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.obtenex.doctor.R;
import com.obtenex.doctor.util.ActivityHelper;

import yiliao.com.uilib.xstatecontroller.XStateController;

public abstract class BaseWebActivity<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends XActivity<P> {
	@BindView(R.id.webView) public WebView webView;
	@BindView(R.id.title) TextView tvTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.contentLayout) XStateController contentLayout;
	private KProgressHUD progressHud;

	/**
	 * Layout ids fall back to activity_base_web in d(), so subclasses returning 0 from
	 * getLayoutId() still get these views.
	 */
	@Override public void initData(Bundle savedInstanceState) {
		initToolbar();
		setLoadingView(contentLayout);
		initSwipeRefresh();
		initProgressHud(this);
		initWebView();
		ActivityHelper.setup(this);
		webView.loadUrl(getUrl());
	}


	public void initToolbar() {
		tvTitle.setText(getTitleText());
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
		getSupportActionBar().setTitle("");
	}


	/**
	 * The HUD is cancellable, so the user can dismiss the spinner with the back key.
	 */
	private void initProgressHud(Context context) {
		progressHud = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true)
				.setAnimationSpeed(2)
				.setDimAmount(0.5f);
	}

	public void dismissProgress() {
		if (progressHud != null) {
			if (progressHud.isShowing()) {
				progressHud.dismiss();
			}
			progressHud.show();
		}
	}

	/**
	 * Does nothing before the HUD exists, and otherwise dismisses it whether or not it is showing.
	 */
	public void hideProgress() {
		if (progressHud != null) {
			progressHud.dismiss();
		}
	}


	public void setRefreshEnabled(boolean isEnabled) {
		swipeRefreshLayout.setEnabled(isEnabled);
	}

	public void setToolbarTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * Inflated with no parent and handed to the state controller through a(). This runs before any
	 * load, so the view is ready when progress callbacks start.
	 */
	protected void setLoadingView(XStateController stateController) {
		View loadDataView = View.inflate(context, R.layout.view_loading, null);
		stateController.a(loadDataView);
	}


	private void initSwipeRefresh() {
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull always reloads getUrl() and not the current page, so after in-page
				// navigation a refresh returns to the start URL.
				webView.loadUrl(getUrl());
			}
		});
	}

	private void initWebView() {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// At 100 the spinner stops and contentLayout.a() runs, while any lower value calls
				// d(). The null checks stop a late callback from failing after the bound fields
				// have been cleared.
				if (newProgress == 100) {
					if (swipeRefreshLayout != null) {
						swipeRefreshLayout.setRefreshing(false);
					}
					if (contentLayout != null) {
						contentLayout.a();
					}
				} else {
					if (contentLayout != null) {
						contentLayout.d();
					}
				}
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				// JavaScript alerts appear in a native dialog. result.confirm() runs right away,
				// so the script continues without waiting for the user. Returning true stops the
				// WebView from showing its own alert.
				android.support.v7.app.AlertDialog.Builder b = new android.support.v7.app.AlertDialog.Builder(view.getContext());
				b.setTitle(R.string.notice);
				b.setPositiveButton(R.string.sure, null);
				b.setMessage(message);
				b.create().show();
				result.confirm();
				return true;
			}
		});
		// With a plain WebViewClient set, links open inside this WebView and are not handed to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Cached content is used only while it is still valid, so page changes appear on the next
		// load.
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		enableWebDebugging(false);
		onWebViewReady(webView);
	}

	@TargetApi(19)
	private void enableWebDebugging(boolean enabled) {
		// setWebContentsDebuggingEnabled runs only above API level 19. It is called with false
		// here, so pages in this WebView are not debuggable.
		if (Build.VERSION.SDK_INT > 19) {
			WebView.setWebContentsDebuggingEnabled(enabled);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the screen, yet super is still called, so the superclass also sees the
		// item.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back first walks the WebView history. Only when no page is left does it finish the
		// activity. Returning true consumes the key in both cases.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// The WebView is removed from its parent and emptied before destroy(), so the view
			// tree no longer holds it once it is destroyed.
			ViewGroup parent = (ViewGroup) webView.getParent();
			if (parent != null) {
				parent.removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
		}
	}

	@Override
	public int d() {
		int layoutId = getLayoutId();
		return layoutId <= 0 ? R.layout.activity_base_web : layoutId;
	}

	public abstract int getLayoutId();
	public abstract String getTitleText();
	public abstract String getUrl();

	/**
	 * WebView设置完成后调用，子类可在此做额外配置
	 */
	public void onWebViewReady(WebView webView){}
}
