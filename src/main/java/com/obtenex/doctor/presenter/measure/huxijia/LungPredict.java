/*
 * The constructor computes predicted PEF, FEV1 and FVC once from sex, age and height in metres,
 * each as a linear formula floored at 0.1, and percent gives a measured value as a whole percent
 * of its prediction.
 */
package com.obtenex.doctor.presenter.measure.huxijia;

import cn.droidlover.xdroidmvp.kit.Kits;

/**
 * 肺功能预计值（ECCS 成人公式，按性别、年龄、身高）：PEF 升/秒，FEV1、FVC 升
 */
public class LungPredict {
    public final float pef;
    public final float fev1;
    public final float fvc;

    public LungPredict(int sex, long birthday, int heightCm) {
        float h = heightCm / 100f;
        int age = age(birthday);
        // sex 2 uses the first coefficient set, and any other value uses the second. For example,
        // with the second set, 170 cm at age 40 gives FEV1 4.30 * 1.7 - 0.029 * 40 - 2.49 = 3.66.
        if (sex == 2) {
            pef = Math.max(0.1f, 5.50f * h - 0.030f * age - 1.11f);
            fev1 = Math.max(0.1f, 3.95f * h - 0.025f * age - 2.60f);
            fvc = Math.max(0.1f, 4.43f * h - 0.026f * age - 2.89f);
        } else {
            pef = Math.max(0.1f, 6.14f * h - 0.043f * age + 0.15f);
            fev1 = Math.max(0.1f, 4.30f * h - 0.029f * age - 2.49f);
            fvc = Math.max(0.1f, 5.76f * h - 0.026f * age - 4.34f);
        }
    }

    private static int age(long birthday) {
        // A birthday of 0 is treated as age 40; any other birthday gives an age of at least 18.
        if (birthday == 0) {
            return 40;
        }
        return Math.max(18, Kits.Date.getAge(birthday));
    }

    /** 实测占预计值的百分比 */
    public static int percent(float value, float predicted) {
        // The 0.1 floor keeps the divisor positive for constructed predictions. For example, 3.0
        // against 3.66 gives 82.
        return Math.round(value * 100f / predicted);
    }
}
