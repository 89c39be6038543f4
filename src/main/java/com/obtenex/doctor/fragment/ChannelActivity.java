/*
 * Hosts three content tabs (news, magazine, special) in one container, with a back image and text
 * that close the activity. The news fragment is created once in onCreate and reused. The magazine
 * and special fragments are created anew on each tap, so their state does not survive a tab
 * switch. changeTop keeps the tab images' selected state in step with the fragment last put in the
 * container.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;

public class ChannelActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView[] top_text;
    private FragmentManager fm;
    private FragmentTransaction trans;
    private NewsFragment news_fragment;
    private MagazineFragment maga_fragment;
    private SpecialFragment spe_fragment;
    private ImageView back;
    private TextView title_name, left_tv;

    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_fg);
        // The index in this array is the value changeTop takes: 0 for news, 1 for magazine, 2 for
        // special.
        top_text = new ImageView[3];
        top_text[0] = (ImageView) findViewById(R.id.news);
        top_text[1] = (ImageView) findViewById(R.id.magazine);
        top_text[2] = (ImageView) findViewById(R.id.special);
        top_text[0].setOnClickListener(this);
        top_text[1].setOnClickListener(this);
        top_text[2].setOnClickListener(this);
        back = (ImageView) findViewById(R.id.title_img);
        left_tv = (TextView) findViewById(R.id.left_tv);
        title_name = (TextView) findViewById(R.id.title_name);
        back.setVisibility(View.VISIBLE);
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText("返回");
        title_name.setText("新闻");
        left_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        fm = getSupportFragmentManager();
        // The first transaction is begun here and committed below, after the news fragment is
        // placed in ch_fragment.
        trans = fm.beginTransaction();
        changeTop(0);
        news_fragment = new NewsFragment();
        trans.replace(R.id.ch_fragment, news_fragment);
        trans.commit();
    }

    @Override
    public void onClick(View view) {
        // A new transaction is begun per click because a FragmentTransaction can be committed only
        // once.
        trans = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.title_img:
            case R.id.left_tv:
                finish();

                break;
            case R.id.news:
                trans.replace(R.id.ch_fragment, news_fragment);
                trans.commit();
                changeTop(0);
                break;
            case R.id.magazine:
                maga_fragment = new MagazineFragment();
                trans.replace(R.id.ch_fragment, maga_fragment);
                trans.commit();
                changeTop(1);
                break;
            case R.id.special:
                spe_fragment = new SpecialFragment();
                trans.replace(R.id.ch_fragment, spe_fragment);
                trans.commit();
                changeTop(2);
                break;

            default:
                break;
        }
    }

    /**
     * Marks only tab i as selected and records i in position. An index outside 0 to 2 leaves every
     * tab unselected and position unchanged.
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
