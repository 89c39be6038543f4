/*
 * List screen built on BasePageActivity, with both pull-to-refresh and load-more turned off.
 * createAdapter adds a divider and builds a ModelDataSetAdapter sized by the anum extra. Its
 * item-click listener sends the tapped adapter's selected items and position to
 * ModelDataSetPresenter, and its child-click listener sends the position. refreshData resets the
 * presenter and then reloads it. Both back and toolbar home go to presenter.onBack, and OK results
 * from two request codes update a single item through presenter.updateItem.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.fiveA.ModelDataSetPresenter;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.adapter.common.AttachmentListAdapter;
import com.obtenex.doctor.ui.adapter.fiveA.ModelDataSetAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import cn.droidlover.xdroidmvp.router.Router;

import java.util.ArrayList;

public class ModelDataSetActivity extends BasePageActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * start launches with this code, so the caller receives this screen's result under request
     * code 12.
     */
    public static final int REQUEST_CODE=12;
    public static final String EXTRA_AID="aid";
    public static final String EXTRA_PID="pid";
    public static final String EXTRA_ANUM="anum";
    public static final String EXTRA_RESULT="result";

    @Override
    public Object f() {
        return createPresenter();
    }

    public ModelDataSetPresenter createPresenter() {
        return new ModelDataSetPresenter();
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {


        // dpToPxInt converts 10dp to whole pixels for the screen density; for example, it gives 30
        // px at density 3. The divider uses the bgcolor colour.
        recyclerView.addItemDecoration(new ItemDivider(this, 1,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this,10.0F),
                ContextCompat.getColor(context,R.color.bgcolor)));
        // Falls back to 2 when the launcher did not supply EXTRA_ANUM.
        int num=getIntent().getIntExtra(EXTRA_ANUM,2);
        ModelDataSetAdapter adapter = new ModelDataSetAdapter(this, new ArrayList<>(), num,itemClickListener);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        return adapter;
    }

    /**
     * The cast requires the adapter raising the click to be an AttachmentListAdapter, otherwise it
     * throws ClassCastException. That adapter's current selection is sent along with the position.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AttachmentListAdapter adapter1=(AttachmentListAdapter)adapter;
            ((ModelDataSetPresenter) getP()).handleItemClick(adapter1.getSelectedItems(),position);
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ((ModelDataSetPresenter) getP()).handleClick(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * reset runs before loadData so the reload starts from a cleared state.
     */
    @Override
    public void refreshData() {
        ((ModelDataSetPresenter) getP()).reset();
        ((ModelDataSetPresenter) getP()).loadData();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void initData() {
        setupToolbarTitle(getString(R.string.upload_pic));
    }


    /**
     * The context is cast to Activity. pid is stored as a long extra, and aid and anum as int
     * extras; anum later sizes the adapter.
     */
    public static void start(Context context, long pid, int aid,int anum) {
        Router.newIntent((Activity) context)
                .to(ModelDataSetActivity.class)
                .putLong(EXTRA_PID,pid)
                .putInt(EXTRA_AID,aid)
                .putInt(EXTRA_ANUM,anum)
                .requestCode(REQUEST_CODE)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                ((ModelDataSetPresenter) getP()).onBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                ((ModelDataSetPresenter) getP()).onBack();

                // Returning true consumes the back key, so the activity closes only if the
                // presenter chooses to close it.
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes are handled the same way, and only when the result code is RESULT_OK.
        // The ModelDataItem is read from "result" and the operation from "ope_type", which
        // defaults to 0 when absent.
        if(requestCode==33&& resultCode==RESULT_OK){
            ModelDataItem item=data.getParcelableExtra("result");
            int type=data.getIntExtra("ope_type",0);

            ((ModelDataSetPresenter) getP()).updateItem(type,item);

        }else if(requestCode==37&& resultCode==RESULT_OK){
            ModelDataItem item=data.getParcelableExtra("result");
            int type=data.getIntExtra("ope_type",0);

            ((ModelDataSetPresenter) getP()).updateItem(type,item);
        }
    }
}
