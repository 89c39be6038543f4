/*
 * Draws the logged-in doctor's QR code when the screen opens. initView sets up the title bar.
 * CreateQRCode builds a URL from the user id and Common.YISHENG through UrlUtils, appends the
 * doctor type as "dtype", and encodes it as a 600-pixel bitmap. Tapping either the title image or
 * the left text closes the screen.
 */
package com.obtenex.doctor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.WriterException;
import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.util.Common;
import com.obtenex.doctor.web.util.Web;
import com.zxing.encoding.EncodingHandler;

/**
 * 
 * 类描述: 二维码
 */
public class QrcodeActivity extends BaseTitleActivity implements View.OnClickListener{
	private ImageView back,imageview;
	private TextView title_name,left_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima);
		initView();
		CreateQRCode();
		
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name= (TextView) findViewById(R.id.title_name);
		imageview= (ImageView) findViewById(R.id.imageview);
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("我的");
		title_name.setText("二维码");		
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
	}
	private void CreateQRCode() {
		 try {
	            JSONObject object = new JSONObject();
	            String strUrl = UrlUtils.buildQrCodeUrl(Web.getgUserID(), Common.YISHENG) + "&dtype=" + Web.getInfo().getDoctortype();
	            // The code is rendered 600 px square. If encoding throws WriterException, it is
	            // logged and the image stays empty.
	            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(strUrl, 600);
	            imageview.setImageBitmap(qrCodeBitmap);
	        } catch (WriterException e) {
	            e.printStackTrace();
	        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both cases fall through to the same finish call.
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;

		default:
			break;
		}
	}
	
}
