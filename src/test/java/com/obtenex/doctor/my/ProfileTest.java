/*
 * Edits doctor 1's profile through the My tab and checks each change both on the server and on the
 * screens that show it. Text fields go through a modify screen whose result is handed back to the
 * detail or resume screen with giveBack, and the detail screen then refreshes its rows. The job
 * title is chosen in a picker dialog, and the avatar is replaced by sending a generated PNG
 * through the pick screen. The second test edits speciality and introduction through the resume
 * screen's own modify screens, then through the two launcher-started edit screens.
 */
package com.obtenex.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.my.DetailInfoActivity;
import com.obtenex.doctor.ui.activity.my.IntroChangeActivity;
import com.obtenex.doctor.ui.activity.my.ModifyActivity;
import com.obtenex.doctor.ui.activity.my.ProficientChangeActivity;
import com.obtenex.doctor.ui.activity.my.ResumeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** My tab: the profile with its avatar, the introduction and speciality. */
public class ProfileTest extends MyTestBase {

    @Before
    public void logInFirstDoctor() {
        // Runs before each test, so the server's doctor 1 is the current user when every screen is
        // built.
        logIn(1);
    }

    /** Edits one text field of the profile on the modify screen and saves it. */
    private static void modify(DetailInfoActivity detail, int field, String value) {
        // The field's own view opens the modify screen, so field must be the id of a clickable row
        // on the detail screen.
        ModifyActivity modify = (ModifyActivity) clickOpen(detail, detail.findViewById(field));
        modify.etContent.setText(value);
        shadowOf(modify).clickMenuItem(R.id.action_save);
        // giveBack waits for the modify screen to finish and delivers its result code and data to
        // detail, as Android would when detail resumes.
        giveBack(detail, modify);
    }

    @Test
    public void profileFieldsTitlesAndAvatarAreKeptOnTheServer() throws Exception {
        MainActivity main = main(3);
        DetailInfoActivity detail = (DetailInfoActivity) clickOpen(main, R.id.iv_edit);
        modify(detail, R.id.name, "王建业");
        modify(detail, R.id.hospital, "市中心医院");
        modify(detail, R.id.office, "呼吸与危重症医学科");

        // Sex is edited with radio buttons instead of text; choosing woman is expected to be
        // stored as SEX 2.
        ModifyActivity sex = (ModifyActivity) clickOpen(detail, detail.findViewById(R.id.sex));
        sex.rbWoman.performClick();
        shadowOf(sex).clickMenuItem(R.id.action_save);
        giveBack(detail, sex);

        // The title picker is a NumberPicker dialog; turn() sets its first visible column to index
        // 4 and calls the picker's change listener directly, because NumberPicker.setValue does
        // not notify the listener itself.
        detail.tvDocTitle.performClick();
        Dialog picker = dialog();
        turn(picker, 4);
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Index 4 is stored as JOBTITLE 4, and the assertion at the next step expects it to be
        // shown as 主任医师.
        waitFor(() -> doctor(1).getJOBTITLE() == 4);

        // texts() joins the screen's texts with newlines, so each string pins neighbouring rows in
        // their layout order.
        waitFor(() -> texts(detail).contains("王建业\n性别\n女") && texts(detail).contains("市中心医院\n科室\n呼吸与危重症医学科\n医生\n主任医师"));
        assertEquals("呼吸与危重症医学科", doctor(1).getDEPTNAME());
        assertEquals(2, doctor(1).getSEX());
        // The main screen's header must also show the new name, hospital and department.
        waitFor(() -> texts(main).contains("王建业\n市中心医院 呼吸与危重症医学科"));

        // Camera and storage permissions are granted before the avatar screen opens its option
        // menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity avatar = clickOpen(detail, R.id.layout_heandportrait);
        shadowOf(avatar).clickMenuItem(R.id.action_option);
        // The option item starts a pick screen for a result, which the test opens itself.
        waitFor(() -> shadowOf(avatar).peekNextStartedActivityForResult() != null);
        Activity pick = started(avatar);
        // A real 8x8 PNG is written to a temporary file so the upload has a decodable image to
        // send.
        File photo = File.createTempFile("avatar", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // The file URI is fed to the pick screen as the OK result of the request it made, and
        // giveBack then passes the pick screen's own result up to the avatar screen.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        giveBack(avatar, pick);
        waitFor(avatar::isFinishing);
        // After the upload the server's avatar field must point into the server's files path.
        assertTrue(doctor(1).getHEADPORTRAIT(), doctor(1).getHEADPORTRAIT().startsWith(server.url() + "files/"));
    }

    @Test
    public void introductionAndSpecialityEdited() {
        ResumeActivity resume = (ResumeActivity) clickOpen(main(3), R.id.tv_resume);
        // The speciality is saved first and the introduction second, each handed back before the
        // resume screen is checked.
        ModifyActivity modify = (ModifyActivity) clickOpen(resume, resume.tvEditProf);
        modify.etContent.setText("慢阻肺康复");
        shadowOf(modify).clickMenuItem(R.id.action_save);
        giveBack(resume, modify);
        modify = (ModifyActivity) clickOpen(resume, resume.tvEditDesc);
        modify.etContent.setText("呼吸科主治医师，从医二十年。");
        shadowOf(modify).clickMenuItem(R.id.action_save);
        giveBack(resume, modify);
        waitFor(() -> texts(resume).contains("擅长\n慢阻肺康复\n简介\n呼吸科主治医师，从医二十年。"));

        // The two screens no route leads to, started through the host by their own launchers.
        IntroChangeActivity.start(resume);
        // The launcher only records the intent on resume; started() builds the screen from it.
        Activity intro = started(resume);
        ((TextView) intro.findViewById(R.id.et_content)).setText("擅长肺功能检查解读。");
        shadowOf(intro).clickMenuItem(R.id.action_done);
        waitFor(intro::isFinishing);
        ProficientChangeActivity.start(resume);
        Activity proficient = started(resume);
        // The speciality screen opens with the value saved a few steps earlier, which shows it
        // reads the current profile.
        assertEquals("慢阻肺康复", ((TextView) proficient.findViewById(R.id.et_content)).getText().toString());
        ((TextView) proficient.findViewById(R.id.et_content)).setText("肺结节随访");
        shadowOf(proficient).clickMenuItem(R.id.action_done);
        waitFor(proficient::isFinishing);
        assertEquals("擅长肺功能检查解读。", doctor(1).getINTRODUCE());
        assertEquals("肺结节随访", doctor(1).getPROFICIENT());
        // The resume screen must show both values saved by the two launcher-started screens.
        waitFor(() -> texts(resume).contains("擅长\n肺结节随访\n简介\n擅长肺功能检查解读。"));
    }
}
