/*
 * Wraps an instant in epoch milliseconds and offers comparisons plus calendar field lookups. Field
 * getters and isSameDay read a fresh Calendar in the default time zone on each call. Day
 * differences come from an absolute second difference, so the order of the two stamps does not
 * matter. getToday ignores the stored instant and works from the current date.
 */
package com.valrivio.fuzemeeting.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeStamp {
    /**
     * Number of seconds in a day (86400), used to turn a second difference into whole days.
     */
    private static final int SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * Milliseconds since the epoch; set only by the constructors.
     */
    private long mDate;

    /**
     * get the current time
     */
    public static TimeStamp getCurrentTime(){

        return  new TimeStamp();
    }

    public TimeStamp(){

        init();
    }

    public TimeStamp(long time) {
        this.mDate = time;
    }

    public TimeStamp(Date date){
        this.mDate = date.getTime();
    }
    private void init(){

        Calendar cal = Calendar.getInstance();
        mDate = cal.getTime().getTime();
    }

    public long getTime(){
        return mDate;
    }

    /**
     * Gives the absolute difference in whole seconds; a sub-second remainder is dropped before the
     * absolute value is taken.
     */
    private long getDiffInSeconds(TimeStamp otherTime){

        int differenceInSeconds = Math.abs((int) (
                (mDate - otherTime.mDate) / 1000));

        return  differenceInSeconds;
    }

    public boolean isBefore(TimeStamp timeStamp){

        if (this.mDate < timeStamp.mDate)
            return true;

        return false;
    }
    /**
     * Compares day, month and year as seen in the default time zone. Two instants 1 hour apart
     * across local midnight are therefore not the same day.
     */
    public boolean isSameDay (TimeStamp timeStamp) {

        if (this.getDay() == timeStamp.getDay()
            && this.getMohth() == timeStamp.getMohth()
            && this.getYear() == timeStamp.getYear())
            return true;

        return false;
    }
    /**
     * Counts whole days, rounded down, in either direction. For example, a 47-hour gap is 169200
     * s, and 169200 / 86400 gives 1.
     */
    public int getDifferenceInDays(TimeStamp timeStamp) {
        long difference = getDiffInSeconds(timeStamp);

        if(difference == 0)
            return 0;

        return (int) (difference / SECONDS_IN_DAY);
    }

    /**
     * Includes both ends of the range: 0 through 20 whole days count as within, and a gap of 20
     * days and 23 hours still gives 20.
     */
    public boolean isWithin20Days(TimeStamp timeStamp) {
        int differenceInDays = getDifferenceInDays(timeStamp);

        if(differenceInDays >= 0 && differenceInDays <= 20)
            return true;

        return false;
    }

    public int getSecond() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mDate));
        return cal.get(Calendar.SECOND);
    }

    public int getMinute() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mDate));
        return cal.get(Calendar.MINUTE);
    }

    public int getHour() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mDate));
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public int getYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mDate));
        return cal.get(Calendar.YEAR);
    }

    /**
     * Adds 1 because Calendar.MONTH counts from 0, so January is returned as 1.
     */
    public int getMohth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mDate));
        return cal.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mDate));
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Uses the default locale and time zone. The format must be a valid SimpleDateFormat pattern,
     * or the constructor throws.
     */
    public String toString(String format){
        SimpleDateFormat sdf =
                new SimpleDateFormat(format);

        return sdf.format(new Date(mDate));
    }

    /**
     * Get the time at the end of today (23:59:59)
     */
    public long getToday(){

        // Only the hour, minute and second are overwritten, so the milliseconds from the current
        // time remain in the result.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        return cal.getTime().getTime();
    }
}
