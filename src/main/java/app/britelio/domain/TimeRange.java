/*
 * Two constants, WEEK then MONTH, also exposed in that order through $ENTRIES.
 */
package app.britelio.domain;

public enum TimeRange {
    WEEK,
    MONTH;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    TimeRange() {
    }
}
