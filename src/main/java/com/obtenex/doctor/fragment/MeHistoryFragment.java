/*
 * Shows a consultation's complaint, patient history and requirements, loaded for the
 * consultationId passed in the fragment arguments. initView starts a thread that calls
 * ConsultationUtil.getMeHistory. On success the result goes into meInf and a SUCCESS message is
 * sent to handler, which fills the three EditTexts and hides any whose value is null.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.MeHistory;
import com.obtenex.doctor.consultation.ConsultationUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;

public class MeHistoryFragment extends Fragment {
	private View view;
	
	private int consultationId;
	/**主诉 */
	private EditText zhusu;
	/**病人信息 */
	private EditText pat_info;
	private EditText consu_need;
	private static final int SUCCESS=100;
	private MeHistory meInf;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_mf, null);
		// getInt yields 0 when the key is absent.
		consultationId = getArguments().getInt("consultationId");

		initView();
		
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	private void initView() {
		zhusu = (EditText) view.findViewById(R.id.zhusu);
		pat_info = (EditText) view.findViewById(R.id.pat_info);
		consu_need = (EditText) view.findViewById(R.id.consu_need);
		
		CustomProgressDialog.startProgressDialog(getActivity());
		// The request runs off the calling thread; the progress dialog shown above is closed in
		// the callback whether or not the request succeeds.
		new Thread(run).start();
		
	}
	Runnable run = new Runnable()
	{
		@Override
		public void run() {
			new ConsultationUtil().getMeHistory(consultationId,
					new OnResultListener() {
						public void onResult(boolean isSuccess, int errorCode, Object obj) {
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								// meInf is set before the message is sent, so handleMessage reads
								// the new value.
								meInf =(MeHistory)obj;
								handler.sendEmptyMessage(SUCCESS);
								
							}
						}

				
					});
			
		}
	};
	
	/**
	 * Created with no looper argument, it handles messages on the thread that built the fragment.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case SUCCESS:
				// Only null hides a field; an empty string is still shown as empty text.
				if(meInf.getComplaint()== null)
				{
					zhusu.setVisibility(View.GONE);
				}
				else
				{
					zhusu.setText(meInf.getComplaint());
				}
				if(meInf.getHistorydesc() == null)
				{
					pat_info.setVisibility(View.GONE);
				}
				else
				{
					pat_info.setText(meInf.getHistorydesc());
				}
				if(meInf.getRequire() == null)
				{
					consu_need.setVisibility(View.GONE);
				}
				else
				{
					consu_need.setText(meInf.getRequire());
				}
				
				break;
			}
		}
	};
}
