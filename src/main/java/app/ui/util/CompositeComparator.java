/*
 * Comparator that sorts devices with a SortComparator first and breaks ties by device name.
 */
package app.ui.util;

import app.ordering.SortComparator;

import kotlin.comparisons.ComparisonsKt;

import com.britelio.ui.common.UIDevice;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {
    public final Object delegate;
    public final int kind;

    public CompositeComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }


    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Every kind takes the same branch.
        switch (this.kind) {
            default:
                // The delegate must be a SortComparator whose kind compares UIDevice, because the
                // tie-break casts both arguments to UIDevice.
                int sortResult = ((SortComparator) this.delegate).compare(first, second);
                // Only a tie from the delegate reaches the name comparison, where a null name
                // ranks below any other.
                return sortResult == 0 ? ComparisonsKt.compareValues(((UIDevice) first).getName(), ((UIDevice) second).getName()) : sortResult;
        }
    }
}
