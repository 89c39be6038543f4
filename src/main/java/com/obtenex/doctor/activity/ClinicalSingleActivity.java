/*
 * Form for sending a diagnosis-assist application for the target chosen in ClinicalActvity.
 * onCreate reads bApplyId and patientId from the intent. Tapping textView1 copies the two EditText
 * values into fields, rejects either one if empty, shows a progress dialog and starts a thread
 * that calls ArtifactUtil.sendDiagnosisApplication. On success it finishes itself and the list
 * screen through the static ClinicalActvity.clinicalactvity.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.artifactmana.ArtifactUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

public class ClinicalSingleActivity extends BaseTitleActivity implements View.OnClickListener {
    private EditText qingkuang, mudi;
    private TextView textView1;
    private TextView title_name;
    private TextView left_tv, right_tv;
    private int bApplyId;
    private LinearLayout back;
    private ImageView title_img;
    private long patientId;
    private String applyReason;
    private String artifactObj;
    /**
     * Sent as the request type; nothing in this class changes it from 1.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinical_single);
        // Both extras are put by ClinicalActvity's tianxie handler just before it starts this
        // screen.
        bApplyId = getIntent().getExtras().getInt("bApplyId");
        patientId = getIntent().getExtras().getLong("patientId");
        qingkuang = (EditText) findViewById(R.id.qingkuang);
        mudi = (EditText) findViewById(R.id.mudi);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView1.setOnClickListener(this);
        title_name = (TextView) findViewById(R.id.title_name);
        title_img = (ImageView) findViewById(R.id.title_img);
        left_tv = (TextView) findViewById(R.id.left_tv);
        back = (LinearLayout) findViewById(R.id.back);
        title_img.setVisibility(View.VISIBLE);
        left_tv.setText("返回");
        title_name.setText("填写助诊单");
        title_img.setVisibility(View.VISIBLE);
        left_tv.setTextColor(getResources().getColor(R.color.lanse));
        left_tv.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.textView1:
                // The texts are copied into fields because the runnable, running on its own
                // thread, reads them from there rather than from the views.
                applyReason = qingkuang.getText().toString();
                artifactObj = mudi.getText().toString();
                // TextUtils.isEmpty treats null and "" alike, so text made only of spaces still
                // passes this check.
                if (TextUtils.isEmpty(applyReason)) {
                    Toast.makeText(ClinicalSingleActivity.this, "病人情况不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(artifactObj)) {
                    Toast.makeText(ClinicalSingleActivity.this, "会诊目的不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog stays up until the request callback calls stopProgressDialog.
                CustomProgressDialog.startProgressDialog(ClinicalSingleActivity.this); // 开始请求网络

                new Thread(runnable).start();

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Sends the logged-in user's id from Web as the applicant, along with the chosen
            // target, the two texts, type and the patient id.
            new ArtifactUtil().sendDiagnosisApplication(Web.getgUserID(), bApplyId, applyReason, artifactObj, type, patientId, new OnResultListener() {

                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    // Stopped before isSuccess is checked, so the dialog also closes on failure;
                    // on failure nothing else happens and the form stays open.
                    CustomProgressDialog.stopProgressDialog();
                    if (isSuccess) {
                        Toast.makeText(ClinicalSingleActivity.this, "申请助诊成功", Toast.LENGTH_SHORT).show();
                        finish();
                        // Also finishes the list screen so the user goes back past it; this
                        // depends on that screen having set the static field in its onCreate.
                        ClinicalActvity.clinicalactvity.finish();
                    }
                }
            });
        }
    };
}
