/*
 * Lists candidate targets for a diagnosis-assist request and lets the user pick one before opening
 * the request form. onCreate reads the patient's userId from the intent and starts a background
 * thread that fetches the list through ArtifactUtil. The result is stored in the list field, and a
 * message with what 100 tells the handler to build a ClinicalAdapter on the main thread. The
 * adapter reports taps through onClickListener, which records the chosen index. A tap on tianxie
 * then passes that entry's user id and the patient id to ClinicalSingleActivity, and the static
 * clinicalactvity field lets that form close this screen after a successful submission.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.ClinicalAdapter;
import com.obtenex.doctor.artifactmana.ArtifactUtil;
import com.obtenex.doctor.bean.ArtifactInfo;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

public class ClinicalActvity extends BaseTitleActivity implements View.OnClickListener,
        ClinicalAdapter.LocationOnClickListener {
    private LinearLayout back;
    private TextView title_name;
    private TextView tianxie,left_tv, right_tv;
    private ListView listv;
    private ClinicalAdapter madapter;
    /**
     * Set in the fetch callback and read by the handler when it builds the adapter; onClick reads
     * it only after an adapter tap has moved position off -1.
     */
    private List<ArtifactInfo> list;
    /**
     * -1 means no target has been picked yet, and onClick will not open the form while it holds
     * this value.
     */
    private int position = -1;
    private ImageView title_img;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy, so
     * ClinicalSingleActivity can finish this screen.
     */
    public static ClinicalActvity clinicalactvity;
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinical);
        listv = (ListView) findViewById(R.id.listv);
        tianxie = (TextView) findViewById(R.id.tianxie);
        tianxie.setOnClickListener(this);
        title_name = (TextView) findViewById(R.id.title_name);
        title_img = (ImageView) findViewById(R.id.title_img);
        left_tv = (TextView) findViewById(R.id.left_tv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        back = (LinearLayout) findViewById(R.id.back);
        title_img.setVisibility(View.VISIBLE);
        left_tv.setText("返回");
        title_name.setText("助诊");
        title_img.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.lanse));
        left_tv.setTextColor(getResources().getColor(R.color.lanse));
        left_tv.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        clinicalactvity = this;
        // The starting intent must carry a "userId" long; it is later forwarded to the form as
        // "patientId".
        userId = getIntent().getExtras().getLong("userId");
        new Thread(runnable).start();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tianxie:
                if (position == -1) {
                    Toast.makeText(ClinicalActvity.this, "请选择助诊目标", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(ClinicalActvity.this, ClinicalSingleActivity.class);
                    // position indexes the same list the adapter was built from, so the row tapped
                    // in the adapter maps to this entry.
                    intent.putExtra("bApplyId", list.get(position).getUserId());
                    intent.putExtra("patientId", userId);
                    startActivity(intent);
                }

                break;

        }
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The fetch uses the logged-in user's id from Web, not the userId extra; isSuccess is
            // not checked before obj is cast to the list.
            new ArtifactUtil().getDiagnosisList(Web.getgUserID(), new OnResultListener() {

                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    list = (List<ArtifactInfo>) obj;
                    // The adapter is set through the handler so the list view is touched on the
                    // thread where the handler was created.
                    handler.sendEmptyMessage(100);
                }
            });
        }
    };
    /**
     * Created during field initialisation on the main thread, so dispatchMessage runs there; 100
     * is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A new adapter is built for each fetch, and this activity is registered to
                    // receive its row taps.
                    madapter = new ClinicalAdapter(ClinicalActvity.this, list);
                    madapter.setOnclick(ClinicalActvity.this);
                    listv.setAdapter(madapter);
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Clears the static field only if no newer instance has replaced it and the activity is
        // really finishing, not being recreated.
        if (clinicalactvity == this && isFinishing()) {
            clinicalactvity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClickListener(int pos) {
        System.out.println("pos" + pos);
        // Stores the tapped row index for the tianxie handler; there is no range check here, so it
        // relies on the adapter passing a valid index into list.
        position = pos;
    }

}
