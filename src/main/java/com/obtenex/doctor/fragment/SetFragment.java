/*
 * Builds the "mine" page: the layout is inflated once, and on each onResume the views are bound
 * again, the user name and head portrait are read from Web, and click listeners are attached.
 * onClick routes each row by view id to the user info, follow plan, QR code, collection or
 * settings screen. The share row can also build a share panel, but initView hides it.
 */
package com.obtenex.doctor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.CollectionActivity;
import com.obtenex.doctor.activity.MyFollowActivity;
import com.obtenex.doctor.activity.QrcodeActivity;
import com.obtenex.doctor.activity.SettingActivity;
import com.obtenex.doctor.activity.UserInfoActivity;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.ShareInfo;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.ShareUitl;
import com.obtenex.doctor.view.XCRoundRectImageView;
import com.obtenex.doctor.web.util.Web;

public class SetFragment extends Fragment implements View.OnClickListener{
	private View view;
	private XCRoundRectImageView user_head;
	private TextView title_name,user_name;
	private LinearLayout ll_userinfo;
	private RelativeLayout erweima,shoucang,rl_setting,rl_sui,fenxiang;
	/**
	 * Share service obtained once, when the fragment is constructed, and reused by the share row.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private ShareInfo shareInfo;
	private ShareUitl shareUitl;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_setting,null);
		// Views are bound in onResume rather than here, so the name and avatar are read again each
		// time the fragment resumes, for example on return from the user info screen.
		return view;
	}
	
	private void initView() {
		ll_userinfo=(LinearLayout)view.findViewById(R.id.ll_userinfo);
		user_name=(TextView)view.findViewById(R.id.user_name);
		user_head=(XCRoundRectImageView)view.findViewById(R.id.user_head);
		title_name=(TextView)view.findViewById(R.id.title_name);
		erweima=(RelativeLayout)view.findViewById(R.id.erweima);
		shoucang=(RelativeLayout)view.findViewById(R.id.shoucang);
		rl_setting=(RelativeLayout)view.findViewById(R.id.rl_setting);
		rl_sui=(RelativeLayout)view.findViewById(R.id.rl_sui);
		fenxiang=(RelativeLayout)view.findViewById(R.id.fenxiang);
		user_name.setText(Web.getInfo().getUserName());
		rl_setting.setOnClickListener(this);
		rl_sui.setOnClickListener(this);
		ll_userinfo.setOnClickListener(this);
		erweima.setOnClickListener(this);
		shoucang.setOnClickListener(this);
		fenxiang.setOnClickListener(this);
		// The share row is set GONE on every resume, so its click case cannot be reached while it
		// stays hidden.
		fenxiang.setVisibility(View.GONE);
		title_name.setText("我的");
		// The avatar loads through the application's shared imageLoader and display options.
		YLApplication.imageLoader.displayImage(Web.getHeadPortrait(), user_head, YLApplication.options);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		initView();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_userinfo://个人资料
			Bundle bundle = new Bundle();
			// UserInfoActivity is opened with type 0.
			bundle.putInt("type", 0);
			ActivityJump.jumpActivity(getActivity(), UserInfoActivity.class, bundle);
			break;
		case R.id.rl_sui://随访计划
			ActivityJump.jumpActivity(getActivity(), MyFollowActivity.class);
			break;
		case R.id.erweima:
			ActivityJump.jumpActivity(getActivity(), QrcodeActivity.class);
			break;
		case R.id.shoucang://收藏
			ActivityJump.jumpActivity(getActivity(), CollectionActivity.class);
			break;
		case R.id.fenxiang://分享
			// The share case decodes the logo bitmap, creates ShareUitl with the share service,
			// configures platforms, sets content with a title, text, no image and a target
			// address, then adds custom platforms, in that order.
			Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
			shareUitl = new ShareUitl(getActivity(),mController,bm);
			shareUitl.configPlatforms();
			shareInfo=new ShareInfo("分享", "分享", null, "http://www.baidu.com");
			shareUitl.setShareContent(shareInfo);
			shareUitl.addCustomPlatforms();
			break;
		case R.id.rl_setting:
			// Every id not matched above falls through the switch and does nothing.
			ActivityJump.jumpActivity(getActivity(), SettingActivity.class);
		break;
		}
	}
	

}
