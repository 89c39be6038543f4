/*
 * Covers statistics reached from the home tab, news reached from the discover tab, and the
 * favourites list reached from the My tab. The statistics test compares the doctor's own numbers
 * with the centre's, drills into one program and reads the chart's day labels by drawing it. The
 * news test opens a story, checks the URL its web view loaded and that page's content, then
 * favourites and shares the story and checks the server counts. It finally reopens the same story
 * from the favourites list.
 */
package com.obtenex.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.NewsApi;
import com.obtenex.doctor.ui.activity.news.NewsDetailActivity;
import com.obtenex.doctor.ui.activity.stats.SubStatsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Home → statistics; Discover → news, a story, favourite and share; My → favourites. */
public class StatsNewsTest extends MyTestBase {

    @Before
    public void logInFirstDoctor() {
        // Runs before each test, so every screen is built with doctor 1 as the current user.
        logIn(1);
    }

    /**
     * Returns the shown text of the TextView with this id.
     */
    private static String number(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A phone's height: the records list sits below the chart and the four numbers. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void myAndCentreNumbersPerProgramAndTheDrillDown() {
        // The doctor's own totals load after the screen opens, so the test waits for all three
        // program counts together.
        Activity stats = clickOpen(main(0), R.id.btn_stats);
        waitFor(() -> number(stats, R.id.tv_total_osahs).equals("1") && number(stats, R.id.tv_total_fjj).equals("2")
                && number(stats, R.id.tv_total_copd).equals("3"));

        // The data menu item starts the centre-wide statistics, whose totals are each one higher
        // than the doctor's own in this data.
        shadowOf(stats).clickMenuItem(R.id.action_data);
        Activity centre = started(stats);
        waitFor(() -> number(centre, R.id.tv_total_osahs).equals("2") && number(centre, R.id.tv_total_fjj).equals("3")
                && number(centre, R.id.tv_total_copd).equals("4"));

        // Drilling into the COPD program lists 3 patients, matching the doctor's own COPD total
        // shown above.
        SubStatsActivity copd = (SubStatsActivity) clickOpen(stats, R.id.ll_copd);
        waitFor(() -> texts(copd).contains("孙丽") && number(copd, R.id.tv_total).equals("3"));
        String list = texts(copd.recyclerView);
        // The names must appear in the order Chen Ming, Liu Xiuying, Sun Li, and Zhao Qiang must
        // not be listed.
        assertTrue(list, list.indexOf("陈明") < list.indexOf("刘秀英") && list.indexOf("刘秀英") < list.indexOf("孙丽"));
        assertTrue(list, !list.contains("赵强"));

        // the chart's days come in their own reply (the total may show first, handed over by the caller)
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        // Today's date in MM-dd form must be among the labels the chart draws.
        waitFor(() -> labels(copd).contains(today));
    }

    /** The texts the chart draws. */
    private static String labels(SubStatsActivity screen) {
        // The chart is laid out at 2000x400 before drawing, so it has a real size to place its
        // labels in.
        Canvas canvas = new Canvas(Bitmap.createBitmap(2000, 400, Bitmap.Config.ARGB_8888));
        screen.lineChart.layout(0, 0, 2000, 400);
        screen.lineChart.draw(canvas);
        // Robolectric's shadow canvas records each drawText call, and the texts are joined with
        // spaces in the order they were drawn.
        ShadowCanvas drawn = Shadow.extract(canvas);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) labels.append(drawn.getDrawnTextEvent(i).text).append(' ');
        return labels.toString();
    }

    @Test
    public void newsTabsStoryFavouriteAndShare() throws Exception {
        Activity home = clickOpen(main(2), R.id.tv_news);
        waitFor(() -> texts(home).contains("肺结节筛查：低剂量CT成为早诊主要手段") && texts(home).contains("便携式肺功能仪在基层的应用评价"));
        // The story is opened by clicking the list row that contains its title, not the title text
        // alone.
        NewsDetailActivity story = (NewsDetailActivity) clickOpen(home, row(home, "肺结节筛查：低剂量CT成为早诊主要手段"));
        String url = shadowOf(story.webView).getLastLoadedUrl();
        // The web view must load the detail URL for story 2 with the current user's id.
        assertEquals(server.url() + "news/detail?infoId=2&userId=1", url);
        // Opens that URL directly to check that the page itself carries the story text.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("专家共识建议高危人群每年进行一次低剂量螺旋CT检查。"));
        }

        shadowOf(story).clickMenuItem(R.id.action_option);
        Dialog board = dialog();
        // The store item of the option dialog saves a favourite, so the server's count for user 1
        // and story 2 becomes 1.
        board.findViewById(R.id.tv_store).performClick();
        waitFor(() -> call(NewsApi.countCollection(1, 2)) == 1);
        shadowOf(story).clickMenuItem(R.id.action_option);
        dialog().findViewById(R.id.tv_wx_friends).performClick();
        // Sharing to WeChat friends is expected to start a system chooser and to raise the story's
        // share count to 1.
        Intent chooser = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        waitFor(() -> call(NewsApi.getNewsItem(2)).SHARECOUNT == 1);

        // A fresh main screen on the My tab opens the favourites list, where the saved story must
        // appear.
        Activity store = clickOpen(main(3), R.id.tv_store);
        waitFor(() -> texts(store).contains("肺结节筛查：低剂量CT成为早诊主要手段"));
        NewsDetailActivity again = (NewsDetailActivity) clickOpen(store, row(store, "肺结节筛查：低剂量CT成为早诊主要手段"));
        // Reopening from favourites must load the same URL as the first open.
        assertEquals(url, shadowOf(again.webView).getLastLoadedUrl());
    }
}
