package app.britelio.domain;

public enum TimeRange {
    WEEK,
    MONTH;

    /**
     * $ENTRIES follows declaration order, so reordering WEEK and MONTH changes it.
     */
    private static final enums.EnumEntries $ENTRIES = new enums.EnumEntriesList(values());

    TimeRange() {
    }
}
