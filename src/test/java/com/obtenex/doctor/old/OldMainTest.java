package com.obtenex.doctor.old;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.MainActivity;

import org.junit.Test;

/** The older version's main screen: its five tabs with the server's data. */
public class OldMainTest extends OldTest {

    @Test
    public void fiveTabsShowServerData() {
        MainActivity main = openMain();
        assertTrue(main.findViewById(R.id.bottom_2).isShown());
        // home: the reminders addressed to the doctor and not yet handled, and the news row
        waitForText(main, "李晓梅医生邀请您参与患者刘芳的会诊");
        // the news row comes in its own reply
        waitForText(main, "国家卫健委发布慢阻肺分级诊疗技术方案");
        String home = texts(main);
        assertTrue(home, home.contains("赵志强医生向您发起会诊申请"));
        assertFalse(home, home.contains("患者周强添加您为签约医生"));
        assertTrue(home, home.contains("国家卫健委发布慢阻肺分级诊疗技术方案"));
        // my patients, in the doctor's groups
        main.findViewById(R.id.bottom_2).performClick();
        waitForText(main, "我的患者");
        waitForText(main, "陈明");
        // the chat list (its sessions are fetched once the chat login succeeds)
        main.findViewById(R.id.bottom_3).performClick();
        waitForText(main, "关怀交流");
        // consultations waiting for the doctor
        main.findViewById(R.id.bottom_4).performClick();
        waitForText(main, "李晓梅");
        // settings
        main.findViewById(R.id.bottom_5).performClick();
        waitForText(main, "王建国");
        assertFalse(texts(main).contains("我的病人"));
    }
}
