/*
 * Works the same way as ChannelActivity but as a fragment with four tabs: news, recovery, magazine
 * and special. It uses the child fragment manager, so the tab fragments live inside this
 * fragment's own container. News is created once per onCreateView and reused, while the other
 * three are rebuilt on every tap. changeTop sets the selected image and position to match the tab
 * just shown.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtenex.doctor.R;

public class ChannelFragment extends Fragment implements View.OnClickListener {
    private ImageView[] top_text;
    private FragmentManager fm;
    private FragmentTransaction trans;
    private NewsFragment news_fragment;
    private RecoveryFragment re_fragment;
    private MagazineFragment maga_fragment;
    private SpecialFragment spe_fragment;

    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.channel_fragment, null);
        // Indices 0 to 3 are the values passed to changeTop for news, recovery, magazine and
        // special.
        top_text = new ImageView[4];
        top_text[0] = (ImageView) view.findViewById(R.id.news);
        top_text[1] = (ImageView) view.findViewById(R.id.recovery);
        top_text[2] = (ImageView) view.findViewById(R.id.magazine);
        top_text[3] = (ImageView) view.findViewById(R.id.special);
        top_text[0].setOnClickListener(this);
        top_text[1].setOnClickListener(this);
        top_text[2].setOnClickListener(this);
        top_text[3].setOnClickListener(this);
        changeTop(0);
        // getChildFragmentManager nests the tab fragments under this fragment rather than in the
        // host activity, so they go away with it.
        fm = getChildFragmentManager();
        trans = fm.beginTransaction();
        news_fragment = new NewsFragment();
        trans.replace(R.id.ch_fragment, news_fragment);
        trans.commit();
        return view;
    }

    @Override
    public void onClick(View view) {
        // Begun on each click because a committed transaction cannot be reused. replace swaps
        // whatever is in ch_fragment, even when the tapped tab is already showing.
        trans = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.news:
                trans.replace(R.id.ch_fragment, news_fragment);
                trans.commit();
                changeTop(0);
                break;
            case R.id.recovery:
                re_fragment = new RecoveryFragment();
                trans.replace(R.id.ch_fragment, re_fragment);
                trans.commit();
                changeTop(1);
                break;
            case R.id.magazine:
                maga_fragment = new MagazineFragment();
                trans.replace(R.id.ch_fragment, maga_fragment);
                trans.commit();
                changeTop(2);
                break;
            case R.id.special:
                spe_fragment = new SpecialFragment();
                trans.replace(R.id.ch_fragment, spe_fragment);
                trans.commit();
                changeTop(3);
                break;

            default:
                break;
        }
    }

    /**
     * Selects only image i and stores i in position; for i = 2 the magazine image is selected and
     * the other three are cleared.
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
}
