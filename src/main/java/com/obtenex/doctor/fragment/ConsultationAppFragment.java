/*
 * Two-tab consultation screen that reuses the channel layout. The first tab shows a
 * WaitTreatedFragment created in onCreateView; the second shows a HistoryFragment that is rebuilt
 * each time it is shown again. position, set by changeTop, stops onClick from replacing the tab
 * already on screen. Results for activities started from the tabs arrive here and are forwarded by
 * request code to the matching child fragment.
 */
package com.obtenex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtenex.doctor.R;

/**
 * 会诊申请
 */
public class ConsultationAppFragment extends Fragment implements View.OnClickListener {
    /**
     * Only the news and recovery images of the shared layout are wired up. Their indices 0 and 1
     * are the tab values kept in position.
     */
    private ImageView[] top_text;
    private FragmentManager fm;
    private FragmentTransaction trans;
    private WaitTreatedFragment news_fragment;
    private HistoryFragment re_fragment;
    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.channel_fragment, null);
        top_text = new ImageView[2];
        top_text[0] = (ImageView) view.findViewById(R.id.news);
        top_text[1] = (ImageView) view.findViewById(R.id.recovery);
        top_text[0].setOnClickListener(this);
        top_text[1].setOnClickListener(this);
        changeTop(0);
        fm = getChildFragmentManager();
        trans = fm.beginTransaction();
        news_fragment = new WaitTreatedFragment();
        trans.replace(R.id.ch_fragment, news_fragment);
        trans.commit();
        return view;
    }

    @Override
    public void onClick(View view) {
        trans = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.news:
                // The position check skips the transaction when this tab is already showing, so
                // tapping it again neither recreates nor reattaches the fragment.
                if (position != 0) {
                    trans.replace(R.id.ch_fragment, news_fragment);
                    trans.commit();
                    changeTop(0);
                }
                break;
            case R.id.recovery:
                if (position != 1) {
                    re_fragment = new HistoryFragment();
                    trans.replace(R.id.ch_fragment, re_fragment);
                    trans.commit();
                    changeTop(1);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Marks image i selected and records i in position, which onClick compares against.
     */
    private void changeTop(int i) {
        for (int j = 0; j < top_text.length; j++) {
            if (j == i) {
                top_text[j].setSelected(true);
                position = i;
            } else {
                top_text[j].setSelected(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to the waiting tab's fragment and 2 goes to the history fragment,
        // which starts its handling screen with code 2. If the target field is still null, a new
        // unattached instance is made just to receive the call.
        switch (requestCode) {
            case 1:
                if (news_fragment == null) {
                    news_fragment = new WaitTreatedFragment();
                }
                news_fragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                if (re_fragment == null) {
                    re_fragment = new HistoryFragment();
                }
                re_fragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }
}
