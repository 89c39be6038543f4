/*
 * Exercises the older version's "my" tab: changing the password, refusing a wrong old password,
 * the about page, logging out and the QR card. openSettings switches to the fifth tab and opens
 * settings from it, so each settings case starts from a logged-in main screen. The QR case reads
 * the card's bitmap pixels and decodes them with ZXing, then fetches the decoded address over HTTP
 * from the test server. Password cases compare the server row with the MD5 of the expected
 * password.
 */
package com.obtenex.doctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AboutActivity;
import com.obtenex.doctor.activity.LoginActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.QrcodeActivity;
import com.obtenex.doctor.activity.SettingActivity;
import com.obtenex.doctor.activity.UpdatePasswordActivity;
import com.obtenex.doctor.web.util.Web;
import com.uns.util.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** The older version's "my" tab: settings (password, about, log out) and the QR card. */
public class OldSettingsTest extends OldTest {

    static SettingActivity openSettings(MainActivity main) {
        // The tab switch comes first, and the settings row is clicked on the main screen after it.
        main.findViewById(R.id.bottom_5).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.rl_setting).performClick();
        return open(main, SettingActivity.class);
    }

    @Test
    public void updatePassword() {
        // Logs in as user 2 rather than through openMain, so the changed password leaves untouched
        // the account that openMain logs in with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("13800000002", "123456")).setup().get();
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.update_password).performClick();
        UpdatePasswordActivity update = open(settings, UpdatePasswordActivity.class);
        type(update, R.id.old_password, "123456");
        type(update, R.id.new_password, "secret99");
        type(update, R.id.confirm_password, "secret99");
        update.findViewById(R.id.old_submit).performClick();
        // Success finishes the update screen, and waiting for that keeps the toast from being read
        // too early.
        waitFor(update::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5.MD52String("secret99"), row("old_user", "userId", 2).get("password").getAsString());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        MainActivity main = openMain();
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.update_password).performClick();
        UpdatePasswordActivity update = open(settings, UpdatePasswordActivity.class);
        // An old password that does not match the stored hash.
        type(update, R.id.old_password, "000000");
        type(update, R.id.new_password, "secret99");
        type(update, R.id.confirm_password, "secret99");
        update.findViewById(R.id.old_submit).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open, and user 1's stored hash is still that of the original password.
        assertTrue(!update.isFinishing());
        assertEquals(MD5.MD52String("123456"), row("old_user", "userId", 1).get("password").getAsString());
    }

    @Test
    public void about() {
        SettingActivity settings = openSettings(openMain());
        settings.findViewById(R.id.rl_contact).performClick();
        AboutActivity about = open(settings, AboutActivity.class);
        String shown = texts(about);
        assertTrue(shown, shown.contains("service@obtenex.com"));
        // The shown text must contain "V" followed by a digit anywhere; (?s) lets . match across
        // the line breaks between views.
        assertTrue(shown, shown.matches("(?s).*V\\d.*"));
    }

    @Test
    public void logOut() {
        MainActivity main = openMain();
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.quit).performClick();
        // The quit button asks for confirmation, and the latest alert is that dialog; its positive
        // button confirms.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // open asserts that logging out started the login screen from settings.
        open(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Both the settings screen and the main screen are finishing, and the global user id is
        // reset to 0.
        assertTrue(main.isFinishing());
        assertEquals(0, Web.getgUserID());
    }

    @Test
    public void qrCardEncodesTheCardAddressOfTheServer() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_5).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.erweima).performClick();
        QrcodeActivity card = open(main, QrcodeActivity.class);
        // The card screen shows the QR code as a BitmapDrawable in its image view.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imageview)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, which is the ARGB
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing that the image holds only the code, so it does not have to
        // search for it.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The encoded text is the server's card address for user 1, with the query the card screen
        // builds.
        assertEquals(server.url() + "doctor/card?userId=1&type=1&dtype=3", text);
        // the card page shows the older version's doctor, without her password
        HttpURLConnection page = (HttpURLConnection) new URL(text).openConnection();
        // Fetching the decoded address shows that the server answers it with status 200. The page
        // must contain the doctor's email but not the MD5 of her password.
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("wangjg@example.com") && !html.contains(MD5.MD52String("123456")));
    }
}
