/*
 * Numbers the days from Monday as 1 to Sunday as 7. java.time orders DayOfWeek from MONDAY at
 * ordinal 0, so each slot holds its ordinal plus one; FRIDAY, at ordinal 4, maps to 5.
 */
package app.core;

import java.time.DayOfWeek;

// Ordinal-to-case table used by switches over DayOfWeek.
public abstract class DayOfWeekMap {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        int[] cases = new int[DayOfWeek.values().length];
        try {
            cases[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Each store sits in its own NoSuchFieldError catch, so a missing constant skips only its
        // own slot.
        try {
            cases[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = cases;
    }
}
