/*
 * Shows a patient's phone, email, age, height, weight and address, fetched by id. onCreateView
 * binds the six TextViews, reads the userId argument and asks UserInfoUtil for the patient. On
 * success the callback stores the PatientInfo and sends message 100. The handler then fills the
 * views and computes the age from the birthday. A failed lookup sends nothing, so the views keep
 * their inflated content.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.Date;

/**
 * 
 * @ClassName: BasicInformationFragment
 *
 */
public class BasicInformationFragment extends Fragment {
    private long userId;

    private PatientInfo patientinfo;

    private TextView phone;

    private TextView email;

    private TextView age;

    private TextView height;

    private TextView weight;

    private TextView address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basicinformation, null);

        phone = (TextView) view.findViewById(R.id.phone);

        email = (TextView) view.findViewById(R.id.email);

        age = (TextView) view.findViewById(R.id.age);

        height = (TextView) view.findViewById(R.id.height);

        weight = (TextView) view.findViewById(R.id.weight);

        address = (TextView) view.findViewById(R.id.address);

        // Read with getInt even though the field is a long, so the caller must store the argument
        // as an int.
        userId = getArguments().getInt("userId");
        new UserInfoUtil().getPatientById(Web.getgUserID(), userId, new OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    patientinfo = (PatientInfo) obj;
                    handler.sendEmptyMessage(100);
                }
            }
        });
        return view;
    }

    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
            case 100:
                // Appending "" turns the value into a String before it reaches setText, whatever
                // type the getter returns.
                phone.setText(patientinfo.getMobile() + "");
                email.setText(patientinfo.getEmail());
                // The Date constructor takes getBirthday as milliseconds since the epoch.
                Date data = new Date(patientinfo.getBirthday());
                // Starts at 0 and stays 0 if DateUtil.getAge throws, so the age view then shows 0.
                int time = 0;
                try {
                    time = DateUtil.getAge(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                age.setText(time + "");
                height.setText(patientinfo.getBodyHeight() + "");
                weight.setText(patientinfo.getBodyWeight() + "");
                address.setText(patientinfo.getAddress());
                break;
            }
        };
    };
}
