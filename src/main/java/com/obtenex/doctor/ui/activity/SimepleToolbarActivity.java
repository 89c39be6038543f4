/*
 * A base activity that adds a toolbar with a back arrow and a centred title TextView, an optional
 * progress HUD, and analytics resume and pause reporting. setupToolbarTitle is the entry point: it
 * sets the title and action bar, creates the HUD and calls ActivityHelper.setup. Until that call,
 * showProgress and hideProgress do nothing, because progressHud is still null.
 */
package com.obtenex.doctor.ui.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.obtenex.doctor.R;
import com.obtenex.doctor.util.ActivityHelper;

public abstract class SimepleToolbarActivity<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends XActivity<P> {
	@BindView(R.id.toolbar) protected Toolbar mToolbar;
	@BindView(R.id.title) protected TextView mTitle;
	private KProgressHUD progressHud;

	/**
	 * Must run before any showProgress() call, because only this method creates the HUD.
	 */
	public void setupToolbarTitle(String title){
		setToolbarTitle(title);
		initProgressHud(getParent());
		ActivityHelper.setup(this);
	}

	/**
	 * Sets the title text and installs mToolbar as the action bar with the back icon. The built-in
	 * title is set to empty so only mTitle shows text.
	 */
	public void setToolbarTitle(String title){
		mTitle.setText(title);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
		getSupportActionBar().setTitle("");
	}

	public void setTitleText(String text){
		mTitle.setText(text);
	}

	private void initProgressHud(Context context) {
		progressHud = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true)
				.setAnimationSpeed(2)
				.setDimAmount(0.5f);
	}

	/**
	 * Dismisses a HUD that is already showing before showing it again, so repeated calls leave one
	 * visible spinner.
	 */
	public void showProgress(){
		if (progressHud != null) {
			if (progressHud.isShowing()) {
				progressHud.dismiss();
			}
			progressHud.show();
		}
	}

	public void hideProgress(){
		if (progressHud != null) {
			progressHud.dismiss();
		}
	}


	/**
	 * MobclickAgent.onResume and onPause are called in pairs, so the analytics library sees each
	 * visit to this screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Dismissing a HUD that is still showing keeps its dialog from outliving the destroyed
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(progressHud != null){
			if(progressHud.isShowing()){
				progressHud.dismiss();
			}
		}
	}
}
