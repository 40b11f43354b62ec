/*
 * Selectable holder for one chart entry's index, list and value bounds, counted as attached only
 * while its own list contains it.
 */
package app.ui.util;

import node.Selectable;

import semantics.Point;

import java.util.ArrayList;

public final class ChartEntryHolder implements Selectable {
    public final ArrayList entries;
    public Point first;
    public final int index;
    public Point last;
    public Float maxValue;
    public Float minValue;

    public ChartEntryHolder(int index, ArrayList entries) {
        this.index = index;
        this.entries = entries;
        // Min, max, first and last start as null and stay that way until filled in from outside.
        this.minValue = null;
        this.maxValue = null;
        this.first = null;
        this.last = null;
    }

    @Override // node.Selectable
    public final boolean isAttached() {
        // No equals override exists here, so contains matches only this very holder, not an
        // equal-looking copy.
        return this.entries.contains(this);
    }
}
