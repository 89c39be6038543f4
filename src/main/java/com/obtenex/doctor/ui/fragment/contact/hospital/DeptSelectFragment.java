/*
 * Drives a two-pane department picker. The left list holds department names. Tapping one loads its
 * sub-departments into the right list. Tapping a sub-department hands its DeptData.DeptInfo to the
 * host when the host implements OnDeptSelectedListener. The presenter holds the loaded data and is
 * asked for each sub-department list by left-list position. The hospital id goes in through the
 * arguments. The views are set up first, then presenter init and loadData run, and pull-to-refresh
 * repeats loadData.
 */
package com.obtenex.doctor.ui.fragment.contact.hospital;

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
import com.obtenex.doctor.net.bean.hospital.DeptData;
import com.obtenex.doctor.presenter.contact.hospital.DeptSelPresenter;
import com.obtenex.doctor.ui.adapter.contact.hospital.DeptAdapter;
import com.obtenex.doctor.ui.adapter.contact.hospital.SubDeptAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeptSelectFragment extends XFragment implements SwipeRefreshLayout.OnRefreshListener {

	public static final String ARG_ID = "id";

	@BindView(R.id.swipelayout)
	public SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.listleft)
	public RecyclerView recyclerDept;

	@BindView(R.id.listright)
	public RecyclerView recyclerSubDept;

	public DeptAdapter deptAdapter;

	public SubDeptAdapter subDeptAdapter;

	/**
	 * Set only when the attaching context implements the interface; null otherwise and after
	 * onDetach.
	 */
	private OnDeptSelectedListener listener;

	@Override
	public Object newP() {
		return buildPresenter();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnDeptSelectedListener) {
			listener = (OnDeptSelectedListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void initData(Bundle savedState) {
		// Views and adapters are created before the presenter starts loading, so both adapters
		// exist when the load is requested.
		initViews();

		((DeptSelPresenter) getP()).init();
		((DeptSelPresenter) getP()).loadData();
	}

	private void initViews(){
		setupRecyclerViews();
	}

	private void setupRecyclerViews() {
		LinearLayoutManager layoutManagerDept = new LinearLayoutManager(getContext());
		layoutManagerDept.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerDept.setLayoutManager(layoutManagerDept);

		LinearLayoutManager layoutManagerSubDept = new LinearLayoutManager(getContext());
		layoutManagerSubDept.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerSubDept.setLayoutManager(layoutManagerSubDept);

		// Both lists start empty; the left adapter holds plain strings while the right holds
		// DeptInfo objects.
		List<String> deptData = new ArrayList<>();
		List<DeptData.DeptInfo> subDeptData = new ArrayList<>();

		deptAdapter = new DeptAdapter(getContext(), deptData);
		subDeptAdapter = new SubDeptAdapter(getContext(), subDeptData);

		deptAdapter.setOnItemClickListener(deptClickListener);
		subDeptAdapter.setOnItemClickListener(subDeptClickListener);

		recyclerDept.setAdapter(deptAdapter);
		recyclerSubDept.setAdapter(subDeptAdapter);

		swipeRefreshLayout.setOnRefreshListener(this);
		// The spinner is shown at once, so the first load looks like a refresh; turning it off is
		// left to whoever receives the data.
		swipeRefreshLayout.setRefreshing(true);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_dept_select;
	}

	public DeptSelPresenter buildPresenter() {
		return new DeptSelPresenter();
	}

	/**
	 * 新建科室选择
	 */
	public static DeptSelectFragment newInstance(int hosID) {
		Bundle args = new Bundle();
		args.putInt(ARG_ID, hosID);

		DeptSelectFragment fragment = new DeptSelectFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Built by a field initializer during construction, so it is already non-null when
	 * setupRecyclerViews registers it.
	 */
	private BaseQuickAdapter.OnItemClickListener deptClickListener = new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			// The tapped position goes to DeptAdapter.refreshNotifyItemChanged before the right
			// pane is replaced.
			deptAdapter.refreshNotifyItemChanged(position);
			// The right list is swapped for the presenter's sub-departments at the same index;
			// tapping left row 2 shows getSubDeptList(2).
			subDeptAdapter.setNewData(((DeptSelPresenter) getP()).getSubDeptList(position));
		}
	};

	private BaseQuickAdapter.OnItemClickListener subDeptClickListener = new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			// Reads the item from the right adapter's current data, which is the list last set by
			// a left-list tap.
			DeptData.DeptInfo item = (DeptData.DeptInfo) subDeptAdapter.getData().get(position);
			// With no listening host the tap is silently ignored.
			if (listener != null) {
				listener.onItemSelected(position, (Object) item);
			}
		}
	};

	@Override
	public void onRefresh() {
		((DeptSelPresenter) getP()).loadData();
	}

	public interface OnDeptSelectedListener {
		public void onItemSelected(int position, Object data);
	}
}
