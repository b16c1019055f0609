package com.huawei.xs.widget.base.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility methods for computing time.
 */
public class TimeUtil {

	/**
	 * yesterday resID
	 */
	private static int yesterdayResId;
	/**
	 * monday resource id
	 */
	private static int mondayResId;//周一
	
	/**
	 * tuesday resource id
	 */
	private static int tuesdayResId;//周二
	
	/**
	 * wednesday resource id
	 */
	private static int wednesdayResId;//周三
	
	/**
	 * thursday resource id
	 */
	private static int thursdayResId;//周四
	
	/**
	 * friday resource id
	 */
	private static int fridayResId;//周五
	
	/**
	 * saturday resource id
	 */
	private static int saturdayResId;//周六
	
	/**
	 * sunday resource id
	 */
	private static int sundayResId;//周日
	
    /**
     * Computes minutes between two times. Order is not important.
     * A null time stands for the current time.
     *
     * @param time1
     * @param time2
     * @return number of minutes between time1 and time2
     */
    public static long minutesBetween(Date time1, Date time2) {
        if (time1 == null) {
            time1 = new Date();
        }

        if (time2 == null) {
            time2 = new Date();
        }

        // The division truncates before abs, so whole minutes only. Times 90 s apart give 1, and
        // 59 s apart give 0.
        return Math.abs((time2.getTime() - time1.getTime()) / (60 * 1000));
    }

    /**
     * Format a real duration for display.The size of the duration is returned
     * in hours, minutes and Seconds.
     *
     * @param duration
     *            the time duration, in seconds.
     * @return "HH:MM:SS", or "MM:SS" when there are no full hours.
     */
    public static String formatDuration(int duration) {
        // Example: 3725 s gives 1 h, 2 min, 5 s, so "01:02:05"; 125 s gives "02:05". Hours above
        // 99 are printed with all their digits.
        long hours = duration / (60 * 60);
        long minutes = (duration - hours * (60 * 60)) / (60);
        long seconds = duration - hours * (60 * 60) - minutes * (60);
        String hoursStr = (hours < 10) ? ("0" + hours) : ("" + hours);
        String minutesStr = (minutes < 10) ? ("0" + minutes) : ("" + minutes);
        String secondsStr = (seconds < 10) ? ("0" + seconds) : ("" + seconds);

        if (0 != hours) {
            return hoursStr + ":" + minutesStr + ":" + secondsStr;
        } else {
            return minutesStr + ":" + secondsStr;
        }
    }

    /**
     * dayOfWeek uses Calendar.DAY_OF_WEEK numbering: 1 = Sunday through 7 = Saturday. Any other
     * value falls back to the Sunday string.
     */
    private static String getWeekdayString(Context context, int dayOfWeek) {
        String ret = null;
        switch (dayOfWeek) {
        case 1:
            ret = context.getResources().getString(sundayResId);
            break;
        case 2:
            ret = context.getResources().getString(mondayResId);
            break;
        case 3:
            ret = context.getResources().getString(tuesdayResId);
            break;
        case 4:
            ret = context.getResources().getString(wednesdayResId);
            break;
        case 5:
            ret = context.getResources().getString(thursdayResId);
            break;
        case 6:
            ret = context.getResources().getString(fridayResId);
            break;
        case 7:
            ret = context.getResources().getString(saturdayResId);
            break;
        default:
            ret = context.getResources().getString(sundayResId);
        }
        return ret;
    }

    /**
     * Chooses a short label by age: same day shows "HH:mm", one day back the yesterday string, 2
     * to 6 days the weekday name, otherwise a date. A timestamp of 0 returns "00:00" without
     * touching context.
     */
    public static String formatTimeLabel(Context context, long timestamp) {
        String ret = null;
        if (0 == timestamp)
            ret = "00:00";
        else {
            //convert timestamp to calendar
            Calendar c1 = Calendar.getInstance(TimeZone.getDefault());
            c1.setTimeInMillis(timestamp);
            Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm",
                    Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd",
                    Locale.getDefault());
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            boolean isSameYear = false;
            // The year is compared in the default time zone. This decides between "MM-dd" and
            // "yyyy-MM-dd" for older entries.
            if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
                isSameYear = true;
            }
            final long MILLISECOND_TO_DAY = 24 * 60 * 60 * 1000;
            // delta counts whole epoch days (milliseconds / 86400000) in the default zone used by
            // the calendars. A future timestamp gives a negative delta and falls
            // through to the date format.
            long nowLocal = c2.getTimeInMillis() + c2.getTimeZone().getOffset(c2.getTimeInMillis());
            long stampLocal = timestamp + c1.getTimeZone().getOffset(timestamp);
            int delta = (int) ((nowLocal / MILLISECOND_TO_DAY) - (stampLocal / MILLISECOND_TO_DAY));
            if (0 == delta) {
                ret = sdf1.format(c1.getTime());
            }
            else if (1 == delta) {
                // The resource ids read here and in getWeekdayString stay 0 until their setters
                // run, so the setters must be called before the first label is formatted.
                ret = context.getString(yesterdayResId);
            }
            else if (delta > 1 && delta < 7) {
                ret = getWeekdayString(context, c1.get(Calendar.DAY_OF_WEEK));
            }
            else {
                if (isSameYear) {
                    ret = sdf2.format(c1.getTime());
                }
                else {
                    ret = sdf3.format(c1.getTime());
                }
            }
        }
        return ret;
    }

    /**
     * Format a real duration for display.The size of the duration is returned
     * in hours, minutes and seconds.
     *
     * @param duration
     *            the time duration, in seconds.
     * @return "HH:MM:SS", or "MM:SS" when there are no full hours.
     */
    public static String formatDurationSeconds(int duration) {
        // Same arithmetic as formatDuration: 59 s gives "00:59", 3600 s gives "01:00:00".
        long hours = duration / (60 * 60);
        long minutes = (duration - hours * (60 * 60)) / (60);
        long seconds = duration - hours * (60 * 60) - minutes * (60);
        String hoursStr = (hours < 10) ? ("0" + hours) : ("" + hours);
        String minutesStr = (minutes < 10) ? ("0" + minutes) : ("" + minutes);
        String secondsStr = (seconds < 10) ? ("0" + seconds) : ("" + seconds);

        if (0 != hours) {
            return hoursStr + ":" + minutesStr + ":" + secondsStr;
        } else {
            return minutesStr + ":" + secondsStr;
        }
    }

    /**
     * Two digit string.
     * @param n an integer in the range 0-99
     * @return a two character string that represents the integer
     * value. If the integer is outside the valid range, then the
     * result is undefined.
     */
    public static String twoDigits(int n) {
        // 7 gives "07" and 42 gives "42". -5 gives "-5" and 100 gives "100", because only
        // one-character results are padded.
        String str = "" + n;
        return (str.length() == 1) ? "0" + str : str;
    }

	public static void setFridayResId(int fridayResId) {
		TimeUtil.fridayResId = fridayResId;
	}

	public static void setMondayResId(int mondayResId) {
		TimeUtil.mondayResId = mondayResId;
	}

	public static void setSaturdayResId(int saturdayResId) {
		TimeUtil.saturdayResId = saturdayResId;
	}

	public static void setSundayResId(int sundayResId) {
		TimeUtil.sundayResId = sundayResId;
	}

	public static void setThursdayResId(int thursdayResId) {
		TimeUtil.thursdayResId = thursdayResId;
	}

	public static void setTuesdayResId(int tuesdayResId) {
		TimeUtil.tuesdayResId = tuesdayResId;
	}

	public static void setWednesdayResId(int wednesdayResId) {
		TimeUtil.wednesdayResId = wednesdayResId;
	}

	public static void setYesterdayResId(int yesterdayResId) {
		TimeUtil.yesterdayResId = yesterdayResId;
	}

}
