/*
 * Reformats a timestamp string from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd HH:mm, dropping the seconds,
 * and supplies the current epoch time in milliseconds.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    public static String formatDateTime(String eventTime) {
        // Fresh formatters are built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared.
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ret = null;
        try {
            Date date = sdfInput.parse(eventTime);
            SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            ret = sdfOutput.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input yields this fixed placeholder instead of null.
            ret = "0000.00.00 00:00";
        }

        return ret;
    }

    /**
     * Return current time, in milliseconds.
     */
    public static Long currentTime() {
        return System.currentTimeMillis();
    }
}
