/*
 * Consultation detail screen with four tab labels across the top and a fragment container below.
 * The intent's type picks the starting tab: 4 opens ReportFragment with ids from separate extras,
 * and 3 opens PatientFragment with ids from the ConsultationDoc in "info". Each tab tap creates
 * its fragment on first use, taking arguments from the same type-dependent source. switchContent
 * then hides the current fragment and adds or shows the new one, and changeTop marks the tab and
 * records its index in position. The fragments are kept in fields and hidden rather than replaced,
 * so each one is built once and reused.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.ConsultationDoc;
import com.obtenex.doctor.fragment.MeHistoryFragment;
import com.obtenex.doctor.fragment.MedicalFragment;
import com.obtenex.doctor.fragment.PatientFragment;
import com.obtenex.doctor.fragment.ReportFragment;

/**
 * <p>会诊详情</p>
 */
public class ConsultationDetailActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView back;
    private TextView left_tv;
    private TextView title_name;
    /**
     * Index, 0 to 3, of the selected tab; only changeTop writes it, and onClick uses it to ignore
     * a tap on the tab already shown.
     */
    private int position = 0;
    /**
     * Tab labels iv_1 to iv_4 at indexes 0 to 3, the same indexes that changeTop and position use.
     */
    private TextView[] iv;
    /**
     * Source of ids when type is not 4; type 4 takes its ids from separate extras instead.
     */
    private ConsultationDoc info;
    private FragmentManager fm;
    private FragmentTransaction trans;
    // 当前显示的Fragment
    private Fragment mContent;
    private PatientFragment pf;
    private MeHistoryFragment mf;
    private MedicalFragment mcf;
    private ReportFragment rf;
    private int consultationId;
    private long createtime;
    /**
     * type chooses where the ids come from; patientId is filled only for type 4.
     */
    private int type, patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consudeta);
        info = (ConsultationDoc) getIntent().getExtras().getSerializable("info");
        type = getIntent().getExtras().getInt("type");
        initView();
    }

    private void initView() {
        iv = new TextView[4];
        back = (ImageView) findViewById(R.id.title_img);
        left_tv = (TextView) findViewById(R.id.left_tv);
        title_name = (TextView) findViewById(R.id.title_name);

        iv[0] = (TextView) findViewById(R.id.iv_1);
        iv[1] = (TextView) findViewById(R.id.iv_2);
        iv[2] = (TextView) findViewById(R.id.iv_3);
        iv[3] = (TextView) findViewById(R.id.iv_4);
        iv[0].setOnClickListener(this);
        iv[1].setOnClickListener(this);
        iv[2].setOnClickListener(this);
        iv[3].setOnClickListener(this);
        // Selects the first tab before any fragment exists; the type 4 branch below moves the
        // selection to the fourth tab.
        changeTop(0);

        back.setVisibility(View.VISIBLE);
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText("返回");
        title_name.setText("会诊详情");

        back.setOnClickListener(this);
        left_tv.setOnClickListener(this);

        // 初始化Fragment
        fm = getSupportFragmentManager();
        trans = fm.beginTransaction();
        // Only types 4 and 3 add a starting fragment here.
        if (type == 4) {
            // For type 4, consultationId, createtime and patientId are read once into fields, and
            // later tab taps reuse them.
            consultationId = getIntent().getExtras().getInt("consultationId");
            createtime = getIntent().getExtras().getLong("createtime");
            patientId = getIntent().getExtras().getInt("patientId");
            rf = new ReportFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("consultationId", consultationId);
            bundle.putLong("createtime", createtime);
            rf.setArguments(bundle);
            // The first fragment is added directly rather than through switchContent, because
            // there is no current fragment to hide yet.
            trans.add(R.id.fg_consu, rf);
            mContent = rf;
            trans.commit();
            changeTop(3);
        } else if (type == 3) {
            pf = new PatientFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("consultationId", info.getConsultationid());
            pf.setArguments(bundle);
            trans.add(R.id.fg_consu, pf);
            mContent = pf;
            trans.commit();
        }
    }

    @Override
    public void onClick(View v) {
        trans = fm.beginTransaction();
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_1:
                if (position == 0) {
                    return;
                } else {
                    // Built only on the first tap; later taps reuse the same instance, so its
                    // arguments stay as they were set at creation.
                    if (pf == null) {
                        pf = new PatientFragment();
                        bundle = new Bundle();
                        if (type == 4) {
                            bundle.putInt("consultationId", consultationId);
                        } else {
                            bundle.putInt("consultationId", info.getConsultationid());
                        }
                        pf.setArguments(bundle);
                    }
                    switchContent(pf);
                    changeTop(0);
                }

                break;
            case R.id.iv_2:
                if (position == 1) {
                    return;
                } else {
                    if (mf == null) {
                        mf = new MeHistoryFragment();
                        bundle = new Bundle();
                        if (type == 4) {
                            bundle.putInt("consultationId", consultationId);
                        } else {
                            bundle.putInt("consultationId", info.getConsultationid());
                        }
                        mf.setArguments(bundle);
                    }
                    switchContent(mf);
                    changeTop(1);
                }

                break;
            case R.id.iv_3:
                if (position == 2) {
                    return;
                } else {
                    if (mcf == null) {
                        mcf = new MedicalFragment();
                        bundle = new Bundle();
                        if (type == 4) {
                            // MedicalFragment gets a patient id instead of a consultation id; when
                            // type is not 4 that id comes from info.getApplyid().
                            bundle.putInt("patientId", patientId);
                        } else {
                            bundle.putInt("patientId", info.getApplyid());
                        }
                        mcf.setArguments(bundle);
                    }
                    switchContent(mcf);
                    changeTop(2);
                }

                break;
            case R.id.iv_4:
                if (position == 3) {
                    return;
                } else {
                    if (rf == null) {
                        rf = new ReportFragment();
                        bundle = new Bundle();
                        if (type == 4) {
                            bundle.putInt("consultationId", consultationId);
                            bundle.putLong("createtime", createtime);
                        } else {
                            bundle.putInt("consultationId", info.getConsultationid());
                            // ReportFragment also needs the creation time, which comes from info
                            // when type is not 4.
                            bundle.putLong("createtime", info.getCreatetime());
                        }
                        rf.setArguments(bundle);
                    }
                    switchContent(rf);
                    changeTop(3);
                }

                break;
            case R.id.title_img:
            case R.id.left_tv:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing if the requested fragment is already current. Otherwise it hides the current
     * fragment, adds the new one to fg_consu if it has never been added or shows it if it has, and
     * makes it current. For example, with pf visible and mf never added, a tap on iv_2 hides pf
     * and adds mf.
     */
    public void switchContent(Fragment to) {
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.fg_consu, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    /**
     * 改变顶部选框状态
     *
     * @param i
     */
    private void changeTop(int i) {
        // Walks all four tabs so only the one at i ends up selected; changeTop(3) selects iv[3]
        // and sets position to 3, and position changes only when i is between 0 and 3.
        for (int j = 0; j < iv.length; j++) {
            if (j == i) {
                iv[j].setSelected(true);
                position = i;
            } else {
                iv[j].setSelected(false);
            }
        }
    }
}
