/*
 * Shows a pull-to-refresh list of doctors for picking, single or multiple by selection type, and
 * hands each tapped item to the host context when it implements OnDoctorSelectedListener. initData
 * initializes the presenter, sets up the list, then asks the presenter to load; a pull-to-refresh
 * repeats only the load. Hospital id, department id and selection type travel in the arguments
 * bundle built by newInstance.
 */
package com.obtenex.doctor.ui.fragment.contact.doctor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.presenter.contact.doctor.DoctorSelPresenter;
import com.obtenex.doctor.ui.adapter.contact.doctor.DoctorSelAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoctorSingleSelFragment extends XFragment implements SwipeRefreshLayout.OnRefreshListener
		, BaseQuickAdapter.OnItemClickListener {

	/**
	 * Keys into the arguments bundle written by newInstance.
	 */
	public static final String ARG_HOS_ID = "hosId";
	public static final String ARG_DEPT_ID = "deptId";
	public static final String ARG_SEL_TYPE = "selType";

	@BindView(R.id.recycleView)
	public RecyclerView recyclerView;

	@BindView(R.id.swipelayout)
	public SwipeRefreshLayout swipeRefreshLayout;

	public DoctorSelAdapter adapter;

	/**
	 * Set in onAttach only when the host implements the interface, and cleared in onDetach so the
	 * fragment stops referencing the detached host.
	 */
	private OnDoctorSelectedListener listener;

	@Override
	public Object newP() {
		return buildPresenter();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnDoctorSelectedListener) {
			listener = (OnDoctorSelectedListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void initData(Bundle savedState) {

		((DoctorSelPresenter) getP()).init();

		// The views and adapter are created after presenter init and before loadData is issued, so
		// the adapter exists when the load is requested.
		initViews();

		((DoctorSelPresenter) getP()).loadData();
	}

	private void initViews(){
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		// The adapter starts with an empty list.
		List<DoctorInfo> data = new ArrayList<>();
		// Selection type 10 turns on multi-select in the adapter; any other value, including 0
		// when the key is absent, gives single select. getArguments() must be non-null, as it is
		// when the fragment comes from newInstance.
		boolean isMultSel = getArguments().getInt(ARG_SEL_TYPE)==10;
		adapter = new DoctorSelAdapter(data, isMultSel);
		adapter.setOnItemClickListener(this);
		recyclerView.setAdapter(adapter);
		swipeRefreshLayout.setOnRefreshListener(this);
		// The spinner cycles through these four colors while refreshing.
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list;
	}

	public DoctorSelPresenter buildPresenter() {
		return new DoctorSelPresenter();
	}

	/**
	 * 新建医生选择Fragment
	 */
	public static DoctorSingleSelFragment newInstance(int hosId, int deptId, int selType) {
		Bundle args = new Bundle();
		args.putInt(ARG_HOS_ID, hosId);
		args.putInt(ARG_DEPT_ID, deptId);
		args.putInt(ARG_SEL_TYPE, selType);

		DoctorSingleSelFragment fragment = new DoctorSingleSelFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onRefresh() {
		((DoctorSelPresenter) getP()).loadData();
	}

	@Override
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// Hands over the tapped position and the raw item at that index in the adapter's data.
		listener.onItemSelected(position, baseQuickAdapter.getData().get(position));
	}

	public interface OnDoctorSelectedListener {
		public void onItemSelected(int position, Object data);
	}
}
