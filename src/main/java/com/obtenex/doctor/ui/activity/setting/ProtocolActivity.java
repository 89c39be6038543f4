/*
 * Shows the protocol page: initViews sets only the toolbar title, so the content view shows the
 * text given by the activity_protocol layout. There is no presenter, and the toolbar home item
 * finishes the screen.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.db.entity.ChatRecord;
import com.obtenex.doctor.db.greendao.ChatRecordDao;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

public class ProtocolActivity extends SimepleToolbarActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.protocol));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home finishes the activity but still passes the item on to the superclass, whose result
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        // Callers must pass an Activity context because of the cast.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ProtocolActivity.class).launch();
    }

    private void loadProtocol() {
        Flowable.create(new FlowableOnSubscribe<String>() {
                  @Override
                  public void subscribe(FlowableEmitter<String> emitter) throws Exception {

                      ChatRecordDao dao = DbOpenHelperFactory.getInstance().getDaoSession().getChatRecordDao();

                      ChatRecord chatRecord = dao.load(1l);
                      if (chatRecord == null) {
                          chatRecord = new ChatRecord();
                          chatRecord.setCount(1);
                          dao.insert(chatRecord);
                      }

                      emitter.onNext("" + chatRecord.getCount());

                      chatRecord.setCount(chatRecord.getCount() + 1);
                      dao.update(chatRecord);

                      emitter.onComplete();

                  }
              }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        tvContent.setText(o);
                    }
                });
    }
}
