/*
 * Shows a patient's medical records as a paged XListView with pull-to-refresh and load-more. The
 * patient id comes from the "patientId" argument. The shared runnable resets to page 1, replaces
 * mList with the result and posts SUCCESS, and the handler then binds a new adapter or, on an
 * empty list, disables load-more and shows a toast. onLoadMore fetches the next page on the
 * calling thread, appends it to mList and notifies the existing adapter. Tapping a record of type
 * 1 opens AddMedicaRecordsActivity with that record.
 */
package com.obtenex.doctor.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AddMedicaRecordsActivity;
import com.obtenex.doctor.adapter.MedicalRecordAdapter;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.medicalre.MedicalRecordUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.ArrayList;
import java.util.List;

public class MedicalFragment extends Fragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener
{
    private View view;
    private XListView mListView;
    private List<MedicalRecordDetail> mList;
    private static final int SUCCESS = 100;
    private MedicalRecordAdapter adapter;
    private int patientId;
    /**
     * One-based page index; the runnable resets it to 1 and onLoadMore moves it forward.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Set only by onRefresh and never cleared, so after the first pull-to-refresh every later load
     * also updates the refresh time.
     */
    private boolean isRefresh=false;
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        view=inflater.inflate(R.layout.fragment_mcf, null);
        patientId=getArguments().getInt("patientId");
        initView();
        return view;
    }
    @Override
    public void onResume() {
    	super.onResume();
    }
    private void initView(){
        mList=new ArrayList<MedicalRecordDetail>();
        mListView = (XListView) view.findViewById(R.id.me_listview);
        mListView.setOnItemClickListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // The footer stays hidden until a load-more returns a short or null page.
        mListView.setXListViewFooterGone();
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
		CustomProgressDialog.startProgressDialog(getActivity());
        new Thread(run).start();
    }
	/**
	 * Shared by the first load and every pull-to-refresh, so both always restart from page 1 and
	 * replace what was loaded before.
	 */
	Runnable run = new Runnable() {
		
		@Override
		public void run() {
			page = 1;
			new MedicalRecordUtil().getMedicalDetail(patientId, page, pageSize, new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
				    // Both the dialog and the refresh spinner stop whether or not the call
				    // succeeded.
				    CustomProgressDialog.stopProgressDialog();
				    mListView.stopRefresh();
					if (isSuccess){
					    @SuppressWarnings("unchecked")
                        List<MedicalRecordDetail> list = (List<MedicalRecordDetail>) obj;
				        if(mList!=null){
				        	mList.clear();
	    					mList.addAll(list);
					     }
					    if(isRefresh){
					        mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
					    }
					    // Binding the adapter happens in the handler, not in this callback.
					    handler.sendEmptyMessage(SUCCESS);
					}
				}
			});
		}
	};
    @Override
    public void onRefresh()
    {
        isRefresh=true;
        CustomProgressDialog.startProgressDialog(getActivity());
        new Thread(run).start();
    }


    @Override
    public void onLoadMore()
    {
        // The page number advances before the request and is restored if the request fails.
        page++;
        new MedicalRecordUtil().getMedicalDetail(patientId, page, pageSize, new OnResultListener() {
            
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // The load-more spinner stops on every outcome before the result is checked.
                mListView.stopLoadMore();
                if (isSuccess){
                    @SuppressWarnings("unchecked")
                    List<MedicalRecordDetail> list = (List<MedicalRecordDetail>) obj;
                    if(list!=null){
	                    mList.addAll(list);
	                    // A page shorter than pageSize marks the end; for example, 7 rows with
	                    // pageSize 10 shows the footer with its end text. A full page of 10 leaves
	                    // load-more as it was.
	                    if(list.size()<pageSize){
	                        mListView.setXListViewFooterVis();
	                        mListView.setfootText("没有更多了");
	                    }
                    }else{
                        mListView.setXListViewFooterVis();
                        mListView.setfootText("没有更多了");
                    }
                   
                    adapter.notifyDataSetChanged();
                }else{
                    // For example, a failed request for page 3 sets page back to 2, so the next
                    // pull asks for page 3 again.
                    page--;
                }
            }
        });
    }
    @SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
       public void handleMessage(android.os.Message msg)
       {
           switch(msg.what)
           {
             case SUCCESS:
            	 if(mList!=null){
            		 if (mList.size() > 0){
	            		 // Each successful first-page load replaces the adapter, which drops rows
	            		 // added by earlier load-more calls.
	            		 adapter=new MedicalRecordAdapter(getActivity(),mList);
	            		 mListView.setAdapter(adapter);
	            		 adapter.notifyDataSetChanged();
	            	 }else{
	            		// Nothing in this class turns load-more back on after an empty result.
	            		mListView.setPullLoadEnable(false);
	            	    Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
	            	 }
            	 }
                 break;
           }
       }
    };
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // position 0 is the list's refresh header
        MedicalRecordDetail meInfo=mList.get(position-1);
        // Records whose type is not 1 ignore the tap.
        if(meInfo.getType()==1){
            Bundle bundle=new Bundle();
            bundle.putSerializable("meInfo", meInfo);
            ActivityJump.jumpActivity(getActivity(), AddMedicaRecordsActivity.class, bundle);
        }
    }
}
