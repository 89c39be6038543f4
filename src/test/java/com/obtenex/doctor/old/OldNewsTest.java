package com.obtenex.doctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.CollectionActivity;
import com.obtenex.doctor.activity.InfomationActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.collect.CollectUtil;
import com.obtenex.doctor.fragment.ChannelActivity;
import com.obtenex.doctor.net.api.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older version's news channels, a story, and favourites. */
public class OldNewsTest extends OldTest {

    /** Clicks the row of the list that shows the text, the way a touch does. */
    static void clickRow(Activity screen, int listId, String text) {
        waitForText(screen, text);
        ListView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Whether the story's detail, as the server answers it to the doctor, is a favourite. */
    static int isCollection(int userId, int infoId) {
        Information[] info = new Information[1];
        new CollectUtil().getInfoDetail(userId, infoId, (ok, error, obj) -> info[0] = (Information) obj);
        waitFor(() -> info[0] != null);
        return info[0].getIsCollection();
    }

    static ChannelActivity openChannels(MainActivity main) {
        // the home tab's news row links to the channels
        waitFor(() -> main.findViewById(R.id.zhixun) != null);
        main.findViewById(R.id.zhixun).performClick();
        return open(main, ChannelActivity.class);
    }

    @Test
    public void channelsListTheServersNewsAndAStoryOpens() {
        ChannelActivity channels = openChannels(openMain());
        waitForText(channels, "国家卫健委发布慢阻肺分级诊疗技术方案");
        assertFalse(texts(channels).contains("吸入制剂的正确使用与患者教育"));
        channels.findViewById(R.id.magazine).performClick();
        waitForText(channels, "吸入制剂的正确使用与患者教育");
        channels.findViewById(R.id.special).performClick();
        clickRow(channels, R.id.listview, "专题：世界哮喘日");
        InfomationActivity story = open(channels, InfomationActivity.class);
        waitFor(() -> shadowOf((WebView) story.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertEquals(server.url() + "news/detail?infoId=102&userId=1",
                shadowOf((WebView) story.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void praiseAndCollectBeforeTheStoryHasLoaded() {
        ChannelActivity channels = openChannels(openMain());
        clickRow(channels, R.id.listview, "肺结节筛查：低剂量CT成为早诊主要手段");
        // the story's detail does not come back: the server cannot be reached
        Api.setBaseUrl("http://127.0.0.1:1/");
        InfomationActivity story = open(channels, InfomationActivity.class);
        story.findViewById(R.id.praise).performClick();
        story.findViewById(R.id.collect).performClick();
        assertFalse(story.isFinishing());
        // the failed load ends before the test does, so no reply reaches the next test
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favouriteAStoryAndTheFavouritesShowIt() {
        MainActivity main = openMain();
        ChannelActivity channels = openChannels(main);
        clickRow(channels, R.id.listview, "肺结节筛查：低剂量CT成为早诊主要手段");
        InfomationActivity story = open(channels, InfomationActivity.class);
        waitFor(() -> shadowOf((WebView) story.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        story.findViewById(R.id.collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row("collection", "INFOID", 2));
        // the favourite is the doctor's own: another doctor's detail of the story shows none
        assertEquals(1, isCollection(1, 2));
        assertEquals(0, isCollection(2, 2));

        main.findViewById(R.id.bottom_5).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.shoucang).performClick();
        CollectionActivity favourites = open(main, CollectionActivity.class);
        waitForText(favourites, "肺结节筛查：低剂量CT成为早诊主要手段");
    }
}
