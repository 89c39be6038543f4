/*
 * Builds and shows picker dialogs of the pickerview library from string lists made on each call;
 * the listener receives only the chosen indices, which the caller maps back to values. Number
 * lists come from numbers and two-column pickers from showTwoColumns. The title pickers list the
 * same arrays that DoctorInfoUtils.JobTitleUtils reads, so a chosen index is the code.
 */
package com.obtenex.doctor.util;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.obtenex.doctor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 各种选择器
 */
public class PickerUtils {

    /** 日期选择器；time 为 0 时从今天开始 */
    public static void showDatePicker(Context context, long time, TimePickerView.OnTimeSelectListener listener) {
        Calendar date = Calendar.getInstance();
        // A time of 0 or below keeps today's date.
        if (time > 0) {
            date.setTimeInMillis(time);
        }
        // The six flags are year, month, day, hour, minute and second, so only the date is picked.
        new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(date)
                .build()
                .show();
    }

    /** 吸烟史：不吸烟/吸烟，吸烟年数 1～60 年 */
    public static void showSmokeHistoryPicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        List<String> smoke = new ArrayList<>();
        smoke.add("不吸烟");
        smoke.add("吸烟");
        // Index 0 of the second column is "1年", so years smoked = index + 1.
        showTwoColumns(context, "吸烟史", smoke, numbers(1, 60, "年"), listener);
    }

    /** 戒烟时长 1～30 年 */
    public static void showQuitDurationPicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).setTitleText("戒烟时长").build();
        picker.setPicker(numbers(1, 30, "年"));
        picker.show();
    }

    /** 近一年发热：次数 0～10 次，最高体温 37.0～41.0℃（每档 0.5℃） */
    public static void showFeverPicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        List<String> temperature = new ArrayList<>();
        // Nine steps: index i is 37 + 0.5 × i ℃, e.g. index 3 is 38.5℃ and index 8 is 41.0℃.
        for (int i = 0; i <= 8; i++) {
            temperature.add(String.format(Locale.CHINA, "%.1f℃", 37 + i * 0.5f));
        }
        // The count column starts at 0, so its index equals the number of fevers.
        showTwoColumns(context, "发热", numbers(0, 10, "次"), temperature, listener);
    }

    /** 随访频率：每 1～30 天/周/月一次（第一列只有“每”） */
    public static void showFrequencyPicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        showOptionsPicker(context, listener);
    }

    /** 间隔：每 1～30 天/周/月一次 */
    public static void showOptionsPicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        List<String> every = new ArrayList<>();
        every.add("每");
        List<String> units = new ArrayList<>();
        units.add("天");
        units.add("周");
        units.add("月");
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).setTitleText("频率").build();
        // Three columns: "每" at index 0, then 1 to 30 where the number is index + 1, then 天/周/月 at
        // indices 0, 1 and 2.
        picker.setNPicker(every, numbers(1, 30, ""), units);
        picker.show();
    }

    /**
     * Both ends are included: numbers(1, 30, "年") gives 30 items, "1年" to "30年".
     */
    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private static void showTwoColumns(Context context, String title, List<String> first, List<String> second, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).setTitleText(title).build();
        // A null third list leaves two columns, and setNPicker keeps them unlinked, so each index
        // is reported whatever the other column shows.
        picker.setNPicker(first, second, null);
        picker.show();
    }

    /** 职称：选项下标即职称代码 */
    public static void showDocTitlePicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        showArray(context, "职称", R.array.my_job_titles, listener);
    }

    /** 教学职称：选项下标即教学职称代码 */
    public static void showTechTitlePicker(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        showArray(context, "教学职称", R.array.my_tech_titles, listener);
    }

    private static void showArray(Context context, String title, int arrayId, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).setTitleText(title).build();
        // Items come from the context's resources in array order.
        picker.setPicker(Arrays.asList(context.getResources().getStringArray(arrayId)));
        picker.show();
    }
}
