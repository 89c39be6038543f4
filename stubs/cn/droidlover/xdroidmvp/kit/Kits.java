// Stand-in for XDroidMvp's kit Kits with the nested helpers this project calls:
// Kits.Date, Kits.Dimens, Kits.File.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Kits {
    protected Kits() {
    }

    public static class Date {
        protected Date() {
        }

        // Date as yyyy-MM-dd.
        public static String getYmd(long millis) {
            return format("yyyy-MM-dd", millis);
        }

        // Date and time as yyyy-MM-dd HH:mm:ss.
        public static String getYmdhms(long millis) {
            return format("yyyy-MM-dd HH:mm:ss", millis);
        }

        // Whether the two times fall on different calendar days (the day changes between them), as
        // its one caller, the early-screening records list, asks when it dates a row.
        public static boolean isDifferentDay(long first, long second) {
            Calendar a = calendar(first);
            Calendar b = calendar(second);
            return a.get(Calendar.YEAR) != b.get(Calendar.YEAR)
                    || a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR);
        }

        public static int getYear(long millis) {
            return calendar(millis).get(Calendar.YEAR);
        }

        // Month, zero-based (as Calendar and DatePickerDialog use it).
        public static int getMonth(long millis) {
            return calendar(millis).get(Calendar.MONTH);
        }

        public static int getDay(long millis) {
            return calendar(millis).get(Calendar.DAY_OF_MONTH);
        }

        // Age in whole years today for a birth time.
        public static int getAge(long birthMillis) {
            Calendar birth = calendar(birthMillis);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return Math.max(age, 0);
        }

        private static String format(String pattern, long millis) {
            return new SimpleDateFormat(pattern, Locale.US).format(millis);
        }

        private static Calendar calendar(long millis) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            return c;
        }
    }

    public static class Dimens {
        protected Dimens() {
        }

        // dp to whole pixels.
        public static int dpToPxInt(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public static class File {
        protected File() {
        }

        // Total size in bytes of a file, or of everything under a folder.
        public static long getSize(java.io.File file) {
            if (file == null || !file.exists()) {
                return 0;
            }
            java.io.File[] children = file.listFiles();
            if (children == null) {
                return file.length();
            }
            long size = 0;
            for (java.io.File child : children) {
                size += getSize(child);
            }
            return size;
        }

        // Deletes everything under the path, and the path itself when deleteThis is set.
        public static void deleteFolder(String path, boolean deleteThis) {
            delete(new java.io.File(path), deleteThis);
        }

        private static void delete(java.io.File file, boolean deleteThis) {
            java.io.File[] children = file.listFiles();
            if (children != null) {
                for (java.io.File child : children) {
                    delete(child, true);
                }
            }
            if (deleteThis) {
                file.delete();
            }
        }
    }
}
