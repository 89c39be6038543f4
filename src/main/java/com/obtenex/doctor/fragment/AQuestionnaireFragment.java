/*
 * Loads the questionnaires for the patient passed in the "list" argument and lets the user tick
 * them. onCreateView joins the patient's disease ids into one string and starts a thread that
 * calls QuestionUtil. The callback stores the result and signals the handler with 100, or with 101
 * on failure. On 100 the handler keeps only questions whose getStarap() is 0, as ylist, and shows
 * them; on 101 it shows a toast. Each click toggles a row and adds the matching ylist entry to the
 * static mlist, or removes it.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.AQuestionnaireAdapter;
import com.obtenex.doctor.bean.DiseaseInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.question.QuestionUtil;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: AQuestionnaireFragment
 *
 */
public class AQuestionnaireFragment extends Fragment implements
        AdapterView.OnItemClickListener {
    private ListView listview;

    private PatientInfo list;

    private AQuestionnaireAdapter mAdapter;

    /**
     * Only mlist gets an initial list. xlist and ylist stay null until a load succeeds.
     */
    public static List<Question> xlist, ylist, mlist = new ArrayList<Question>();

    private String dieaseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_questionnaire_fragment, null);
        listview = (ListView) view.findViewById(R.id.lstv);
        // The PatientInfo argument is required, because getMedicinelist is called on it
        // immediately.
        list = (PatientInfo) getArguments().getSerializable("list");
        listview.setOnItemClickListener(this);

        if (list.getMedicinelist().size() != 0) {
            // comma-separated disease ids
            dieaseId = "";
            // Example: for mpIds 3 and 7 the loop builds "3,7," and the substring below trims the
            // final comma, giving "3,7".
            for (int i = 0; i < list.getMedicinelist().size(); i++) {
                dieaseId = dieaseId
                        + ((DiseaseInfo) list.getMedicinelist().get(i)).getMpId()
                        + ",";
            }
            dieaseId = dieaseId.substring(0, dieaseId.length() - 1);
        } else {
            dieaseId = "0";
        }

        // The request runs off the main thread, and its outcome returns through handler as message
        // 100 or 101.
        new Thread(runnable).start();
        return view;
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            QuestionUtil questionUtil = new QuestionUtil();
            questionUtil.getquestionnaireLists(Web.getgUserID(),
                    (int) list.getUserId(), dieaseId, new OnResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, int errorCode,
                                Object obj) {
                            // Failures are reported to the user through the handler.
                            if (isSuccess) {
                                // Assigned before the message is sent, so the handler can read the
                                // full result when it runs.
                                xlist = (List<Question>) obj;
                                handler.sendEmptyMessage(100);

                            } else {
                                handler.sendEmptyMessage(101);
                            }
                        }
                    });
        }
    };

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment. Overriding dispatchMessage handles each message directly.
     */
    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
            case 100:
                ylist = new ArrayList<Question>();
                // Example: for questions with starap values 0, 1, 0, only the first and third are
                // shown, and they keep their order.
                for (int i = 0; i < xlist.size(); i++) {
                    if (xlist.get(i).getStarap() == 0) {
                        ylist.add(xlist.get(i));
                    } else {
                        continue;
                    }
                }
                mAdapter = new AQuestionnaireAdapter(getActivity(), ylist);
                listview.setAdapter(mAdapter);
                break;
            case 101:
                // getActivity returns null once the fragment is detached, in which case the toast
                // is skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "问卷加载失败",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }

        };
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        AQuestionnaireAdapter.ViewHolder holder = (AQuestionnaireAdapter.ViewHolder) view
                .getTag();
        holder.item_cb.toggle();
        AQuestionnaireAdapter.getIsSelected().put(position,
                holder.item_cb.isChecked());
        if (holder.item_cb.isChecked()) {
            // position indexes ylist, the filtered list the adapter shows, not the unfiltered
            // xlist.
            mlist.add(ylist.get(position));
        } else {
            mlist.remove(ylist.get(position));
        }
    }

}
