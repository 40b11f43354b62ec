/*
 * Three comparators that order laid-out items by their bounds, selected by kind through shared
 * static instances. Items are cast to Item for kinds 0 and 1 and to CustomParam with a Bounds
 * value for the rest. A mismatched element type throws ClassCastException.
 */
package app.ui.util;

import semantics.Item;

import geometry.Bounds;

import core.CustomParam;

import java.util.Comparator;

public final class ComparatorByPosition implements Comparator {
    /**
     * Left-to-right order: left, then top, then bottom, then right, all ascending.
     */
    public static final ComparatorByPosition ASCENDING = new ComparatorByPosition(0);
    /**
     * Right-to-left order: right descending, then top and bottom ascending, then left descending.
     */
    public static final ComparatorByPosition DESCENDING = new ComparatorByPosition(1);
    /**
     * Orders CustomParam entries by their Bounds value: top, then bottom.
     */
    public static final ComparatorByPosition BY_VALUE = new ComparatorByPosition(2);
    public final int kind;

    public ComparatorByPosition(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int compare;
        switch (this.kind) {
            case 0:
                Bounds bounds = ((Item) first).getBounds();
                Bounds otherBounds = ((Item) second).getBounds();
                // Float.compare orders NaN and signed zeros consistently, unlike plain less-than
                // tests.
                int leftResult = Float.compare(bounds.left, otherBounds.left);
                if (leftResult != 0) {
                    return leftResult;
                }
                // Example: lefts 10 and 10 tie, tops 5 and 8 give -1, so the first item sorts
                // first.
                int topResult = Float.compare(bounds.top, otherBounds.top);
                if (topResult != 0) {
                    return topResult;
                }
                int bottomResult = Float.compare(bounds.bottom, otherBounds.bottom);
                return bottomResult == 0 ? Float.compare(bounds.right, otherBounds.right) : bottomResult;
            case 1:
                Bounds startBounds = ((Item) first).getBounds();
                Bounds otherStartBounds = ((Item) second).getBounds();
                // The arguments are swapped so the item further right sorts first: rights 50 and
                // 30 return 1, putting the second item first.
                int rightResult = Float.compare(otherStartBounds.right, startBounds.right);
                if (rightResult != 0) {
                    return rightResult;
                }
                int startTopResult = Float.compare(startBounds.top, otherStartBounds.top);
                if (startTopResult != 0) {
                    return startTopResult;
                }
                int startBottomResult = Float.compare(startBounds.bottom, otherStartBounds.bottom);
                // Left is also compared with swapped arguments, which keeps the last tie-breaker
                // in right-to-left order.
                return startBottomResult == 0 ? Float.compare(otherStartBounds.left, startBounds.left) : startBottomResult;
            default:
                CustomParam customParam = (CustomParam) first;
                CustomParam otherParam = (CustomParam) second;
                compare = Float.compare(((Bounds) customParam.value).top, ((Bounds) otherParam.value).top);
                // Items with equal top and bottom return 0, so their order depends on the sort
                // algorithm's stability.
                return compare == 0 ? Float.compare(((Bounds) customParam.value).bottom, ((Bounds) otherParam.value).bottom) : compare;
        }
    }
}
