/*
 * Loads and lists one patient's measurement types. onCreateView reads the PatientInfo stored under
 * "list" in the arguments, shows a progress dialog and starts a background thread that calls
 * MeasureUtil.getMeasureList with the patient's user id. On success the callback refills the
 * shared list and posts message 100, and the handler then toggles the empty-state text and binds a
 * new adapter. Tapping a row opens HistoryMeasureActivity with the patient and that row's measure
 * id.
 */
package com.obtenex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.HistoryMeasureActivity;
import com.obtenex.doctor.adapter.MeasurementAdapter;
import com.obtenex.doctor.bean.MeasureInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.measure.MeasureUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.ArrayList;
import java.util.List;

public class MeasurementFragment extends Fragment implements AdapterView.OnItemClickListener
{

	private MeasurementAdapter mAdapter;

	private PatientInfo xlist;

	private String[] measureNames =
	{ "身高", "体重", "血压", "血糖", "血氧" };

	private TextView wushuju;

	private ListView listview;

	private List<MeasureInfo> list = new ArrayList<MeasureInfo>();

	/**
	 * Runs off the main thread, so it must not touch views directly; all view work is passed to
	 * the handler through message 100.
	 */
	private Runnable runnable = new Runnable()
	{

		@Override
		public void run()
		{

			MeasureUtil measureUtil = new MeasureUtil();

			measureUtil.getMeasureList((int) xlist.getUserId(),
					new OnResultListener()
					{

						@Override
						public void onResult(boolean isSuccess,
								int errorCode, Object obj)
						{
							// The dialog closes on every outcome, but on failure no message is
							// posted, so the list and its views keep what they showed before.
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess)
							{
								List<MeasureInfo> getiNfo = (List<MeasureInfo>) obj;
								// The same list instance is cleared and refilled rather than
								// replaced, so any adapter already holding it sees the new rows.
								list.clear();
								if (getiNfo != null && getiNfo.size() > 0)
								{
									list.addAll(getiNfo);
								}
								Message msg = new Message();
								msg.what = 100;
								handler.sendMessage(msg);
							}
						}
					});
		}
	};;

	private Handler handler = new Handler()
	{

		public void dispatchMessage(Message msg)
		{

			switch (msg.what)
			{
			case 100:

				// Any size of zero, including an empty result from a successful call, shows the
				// empty-state text instead of rows.
				if (list != null)
				{
					if (list.size() < 1)
					{
						wushuju.setVisibility(View.VISIBLE);

					} else
					{
						wushuju.setVisibility(View.GONE);
					}

					// A fresh adapter is built on each successful load, replacing the previous
					// one.
					mAdapter = new MeasurementAdapter(getActivity(),
							list);

					listview.setAdapter(mAdapter);
				}
				break;

			// 000 is the integer zero written in octal form, and that message does nothing.
			case 000:

				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.measurement, null);

		listview = (ListView) view.findViewById(R.id.mea_listview);

		wushuju = (TextView) view.findViewById(R.id.wushuju);

		listview.setOnItemClickListener(this);

		xlist = (PatientInfo) getArguments().getSerializable("list");

		CustomProgressDialog.startProgressDialog(getActivity());

		new Thread(runnable).start();
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{

		// No header is added to this ListView, so the click position is used directly as the list
		// index.
		long meaType = list.get(position).getMeasureId();

		Intent intent = new Intent(getActivity(), HistoryMeasureActivity.class);
		intent.putExtra("xlist", xlist);
		intent.putExtra("meaType", meaType);
		startActivity(intent);
	}

}
