/*
 * Edits the current user's PROFICIENT text. initView fills the field from the cached user info in
 * UserManager, and the done action hands the text to ProficientPresenter.saveProficient.
 * notifyAndFinish posts a DoctorInfoChangeEvent on the Rx bus and then closes the screen, so
 * subscribers can refresh.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.user.DoctorInfoChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.my.ProficientPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

public class ProficientChangeActivity extends SimepleToolbarActivity<ProficientPresenter> {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_change;
    }

    @Override
    public ProficientPresenter newPresenter() {
        return new ProficientPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.goodat));
        etContent.setText(UserManager.getInstance().getUserInfo().getPROFICIENT());
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_done;
    }

    public static void start(Context context) {
        // The cast requires an Activity context.
        Router.newIntent((Activity)context)
                .to(ProficientChangeActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_done:
                // The text is sent as typed, without trimming; closing the screen is left to
                // notifyAndFinish.
                getPresenter().saveProficient(etContent.getText().toString());
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void notifyAndFinish() {
        // The event is posted first, then the screen closes, so subscribers learn of the change
        // without any result being returned to the caller.
        RxBusImpl.get().post(new DoctorInfoChangeEvent());
        finish();
    }
}
