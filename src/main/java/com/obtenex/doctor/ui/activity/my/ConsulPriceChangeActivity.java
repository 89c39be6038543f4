/*
 * Screen for editing the consultation price. The edit box is prefilled from the cached user info,
 * and a done item in the toolbar menu sends the raw text to the presenter. close lets the screen
 * be ended from outside the activity, after the presenter has handled the change.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.my.ConsulPricePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import cn.droidlover.xdroidmvp.router.Router;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class ConsulPriceChangeActivity extends SimepleToolbarActivity<ConsulPricePresenter> {

    @BindView(R.id.et_content)
    ClearEditTextView etContent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.consul_price));
        // The empty-string prefix turns the cached integer price into text for the edit box.
        etContent.setText("" + UserManager.getInstance().getUserInfo().getPRICE());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consul_price_change;
    }

    @Override
    public ConsulPricePresenter newPresenter() {
        return new ConsulPricePresenter();
    }

    public static void start(Context context){
        Router.newIntent((Activity) context)
                .to(ConsulPriceChangeActivity.class)
                .launch();
    }

    /**
     * This menu supplies the action_done item handled below.
     */
    @Override
    public int getMenuId() {
        return R.menu.menu_done;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_done:
                // The text is passed unparsed, so checking for empty or non-numeric input is left
                // to the presenter.
                getPresenter().changePrice(etContent.getText().toString());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public so that code outside the activity can end the screen. It simply finishes the
     * activity.
     */
    public void close() {
        finish();
    }
}
