/*
 * Compares SeverityLevel values with the arguments swapped before compareValues, so nulls, which
 * compareValues ranks lowest, sort last.
 */
package app.ui.bindings;

import app.model.SeverityLevel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders severities in reverse.
public final class SeverityComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((SeverityLevel) second, (SeverityLevel) first);
    }
}
