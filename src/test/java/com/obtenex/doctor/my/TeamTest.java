/*
 * Checks the team features of the My tab: a team leader's member list, the entry that only leaders
 * see, and the QR card. The team test logs in doctor 3, adds a member from the offered doctors,
 * removes another with a long press, and compares the screen with the team the server returns. The
 * card test decodes the QR bitmap with ZXing and fetches the page at the decoded address.
 */
package com.obtenex.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.consult.TeamMember;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.my.TeamActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** My tab: the team of a team leader, and the QR card. */
public class TeamTest extends MyTestBase {

    /**
     * Returns the user names of doctor 3's team in the order the server returns them.
     */
    private static List<String> members() {
        List<String> names = new ArrayList<>();
        for (TeamMember member : call(MyApi.getTeam(3))) names.add(member.getUserName());
        return names;
    }

    @Test
    public void leaderListsAddsAndRemovesMembers() {
        // Doctor 3 is logged in as the team leader whose team is edited here.
        logIn(3);
        TeamActivity team = (TeamActivity) clickOpen(main(3), R.id.tv_team);
        waitFor(() -> texts(team).contains("郑浩") && texts(team).contains("马丽"));

        Activity add = clickOpen(team, R.id.ll_add_member);
        RecyclerView doctors = add.findViewById(R.id.listview);
        waitFor(() -> texts(add).contains("黄磊"));
        // A doctor who is already a member is not offered on the add screen.
        assertFalse(texts(add).contains("郑浩"));
        // Choosing a doctor adds them and closes the add screen, and the new member is expected at
        // the end of the server's list.
        row(add, "吴敏").performClick();
        waitFor(add::isFinishing);
        waitFor(() -> texts(team).contains("吴敏"));
        assertEquals("[郑浩, 马丽, 吴敏]", members().toString());

        // A long press on a member's row followed by 确定 removes that member, and the others keep
        // their order.
        row(team, "马丽").performLongClick();
        tap(dialog(), "确定");
        waitFor(() -> !texts(team).contains("马丽"));
        assertEquals("[郑浩, 吴敏]", members().toString());
    }

    @Test
    public void doctorWhoIsNoLeaderHasNoTeamEntry() {
        logIn(1);
        MainActivity main = main(3);
        // Doctor 1 is not a leader, so the team entry is hidden (GONE), not just disabled.
        assertEquals(View.GONE, main.findViewById(R.id.tv_team).getVisibility());
    }

    @Test
    public void qrCardEncodesTheCardAddressOfTheSetting() throws Exception {
        logIn(1);
        Activity card = clickOpen(main(3), R.id.tv_qrcode);
        ImageView code = card.findViewById(R.id.iv_code);
        // Waits until the code has been drawn as a bitmap 200 pixels wide.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == 200);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // shown at least as large as the code is drawn, so a phone can read it
        assertTrue(code.getLayoutParams().width >= bitmap.getWidth());
        // Fully transparent pixels become opaque white before decoding; RGBLuminanceSource reads
        // only the colour bits, so a transparent background could otherwise be read as dark
        // modules.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] >>> 24 == 0) pixels[i] = 0xffffffff;
        }
        // HybridBinarizer turns the luminance into black and white for the QR reader; decode
        // throws if no code is found.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code must hold the card address for user 1 with type 1 on the test server.
        assertEquals(server.url() + "doctor/card?userId=1&type=1", text);
        // Fetching the card page checks that it shows this doctor's name and hospital.
        try (InputStream page = new URL(text).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(true, html.contains("王建国") && html.contains("市第一人民医院"));
        }
    }
}
