/*
 * Converts between Date objects, epoch seconds and epoch milliseconds, and turns instants and
 * spans into display strings. Every Date overload drops the milliseconds and passes epoch seconds
 * on to its long overload, which builds the Date back and does the formatting. All formatting uses
 * the default locale and time zone. Each call creates its own SimpleDateFormat, so no formatter
 * state is shared between calls.
 */
package com.valrivio.fuzemeeting.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A utility class for date and time operations.
 */
public class DateUtils {

    /**
     * Sub-second precision is dropped here, which does not matter for a pattern that only shows
     * minutes.
     */
    public static String formatedTimeFromUnixTimestamp(final Date date) {
        final long unitTime = date.getTime() / 1000;
        return formatedTimeFromUnixTimestamp(unitTime);
    }

    /**
     * Formats seconds since the epoch as 12-hour local time with an AM/PM marker; for example, an
     * instant at 13:05 local time gives "01:05 PM", with the marker text taken from the default
     * locale.
     */
    public static String formatedTimeFromUnixTimestamp(final long unitTime) {
        Date date = new Date(unitTime * 1000);
        DateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatedDateFromUnitTimestamp(final String format,
                                                       final Date date) {
        final long unitTime = date.getTime() / 1000;
        return formatedDateFromUnitTimestamp(format, unitTime);
    }

    /**
     * The format must be a valid SimpleDateFormat pattern, or the constructor throws.
     */
    public static String formatedDateFromUnitTimestamp(final String format,
                                                       final long unitTime) {
        Date date = new Date(unitTime * 1000);
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * The input is a span in seconds, not an instant. Subtracting the zone's raw offset cancels
     * the offset that formatting in the default zone adds back. For example, 3725 s with
     * "HH:mm:ss" prints "01:02:05" whenever the zone's offset at that instant equals its raw
     * offset.
     */
    public static String formatedDurationFromTimestamp(final String format,
                                                       final long rawTimeStamp) {
        long timeStamp = timestampInMillisecondsFromSeconds(rawTimeStamp);
        long TZOffset = TimeZone.getDefault().getRawOffset();
        Date date = new Date(timeStamp - TZOffset);
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatedDurationBetweenUnixTimestamps(final Date date1,
                                                               final Date date2) {
        final long unitTime1 = date1.getTime() / 1000;
        final long unitTime2 = date2.getTime() / 1000;
        return formatedDurationBetweenUnixTimestamps(unitTime1, unitTime2);
    }

    /**
     * Measures from fromDate up to the moment of the call.
     */
    public static String formatedDuration(final Date fromDate) {
        Date toDate = new Date();
        return formatedDuration(fromDate, toDate);
    }

    /**
     * Picks the largest unit with a non-zero whole count and returns it as "N unit(s) ago". For
     * example, 5400 s gives hours=1 and minutes=90, so the result is "1 hour ago".
     */
    public static String formatedDuration(final Date fromDate, final Date toDate) {

        String timeAgo = "";
        // A toDate earlier than fromDate makes every count zero or negative, so no branch below
        // matches and the result is "just now".
        long seconds = (toDate.getTime() - fromDate.getTime()) / 1000;

        long minutes = seconds/60;
        long hours = seconds/3600;
        long days =  seconds/86400;
        long weeks = seconds/604800;
        long months = seconds/2629745;
        long years = seconds/31556952;

        // The order runs from the largest unit to the smallest, so only the most significant unit
        // is reported and the remainder is dropped (for example, 13 days gives "1 week").
        if (years > 0)
            timeAgo = Long.toString(years) + " year" + ((years>1)?"s":"");
        else if (months > 0)
            timeAgo = Long.toString(months) + " month" + ((months>1)?"s":"");
        else if (weeks > 0)
            timeAgo = Long.toString(weeks) + " week" + ((weeks>1)?"s":"");
        else if (days > 0)
            timeAgo = Long.toString(days) + " day" + ((days>1)?"s":"");
        else if (hours > 0)
            timeAgo = Long.toString(hours) + " hour" + ((hours>1)?"s":"");
        else if (minutes > 0)
            timeAgo = Long.toString(minutes) + " minute" + ((minutes>1)?"s":"");
        else
            return "just now";

        // Not reached by the "just now" path, which returns early without the suffix.
        timeAgo += " ago";

        return timeAgo;

    }

    /**
     * Both arguments are epoch seconds. Spans of an hour or more give hours plus any leftover
     * minutes; shorter spans give minutes only. Examples: 5400 s gives "1h 30m", 3600 s gives
     * "1h", and 59 s gives "0m".
     */
    public static String formatedDurationBetweenUnixTimestamps(long begin,
                                                               long end) {
        String duration;

        long difference = end - begin;
        long minutes = difference / 60;
        long hours = difference / 3600;

        // Whole hours are reported first. Dropping the modulo would print 90 for a 1h30m span.
        if(hours > 0) {
            duration = Long.toString(hours) + "h";
            // add the remainders
            minutes = minutes % 60;
            if(minutes != 0) {
                duration += " " + Long.toString(minutes) + "m";
            }
        } else {
            // This branch also takes negative spans, which print as a negative minute count.
            duration = Long.toString(minutes) + "m";
        }

        return duration;
    }
    public static long timestampInSeconds(Date date) {
        return timestampInSecondsFromMilliseconds(date.getTime());
    }

    public static long timestampInSecondsFromMilliseconds(long timestamp) {
        return timestamp / 1000L; // this might truncate the timestamp
    }

    /**
     * Multiplying by 1000 can overflow a long only for inputs far outside any real date range.
     */
    public static long timestampInMillisecondsFromSeconds(long timestamp) {

        return timestamp * 1000L;
    }

    /**
     * Treats the argument as seconds since the epoch, in the same way as the long formatting
     * overloads.
     */
    public static Date dateFromUnixTimestamp(long unixTimestamp) {
        return new Date(unixTimestamp * 1000L);
    }

    public static boolean isRightNow(final Date time) {
        final Date now = new Date();
        final long nowInMillis = now.getTime();
        final long timeInMillis = time.getTime();

        // True when the given time is now or in the future, compared to the millisecond; any time
        // in the past gives false.
        return nowInMillis - timeInMillis <= 0;
    }
}
