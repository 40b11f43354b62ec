package app.ui.util;

import app.ordering.SortComparator;

import app.util.ComparisonUtils;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.britelio.ui.common.UIDevice;

import node.Timestamp;

import semantics.Item;

import java.util.Comparator;

/**
 * Adds a tie-breaker after a primary ordering. kind sets the delegate's type and which tie-breaker
 * applies.
 */
public final class CompositeComparator implements Comparator {
    public final Object delegate;
    public final int kind;

    public CompositeComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CompositeComparator(Comparator comparator) {
        this.kind = 0;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int compare;
        switch (this.kind) {
            case 0:
                int baseResult = ((Comparator) this.delegate).compare(first, second);
                // Timestamp.COMPARATOR decides only when the delegate reports a tie.
                return baseResult == 0 ? Timestamp.COMPARATOR.compare(((Item) first).timestamp, ((Item) second).timestamp) : baseResult;
            case 1:
                int chainedResult = ((CompositeComparator) this.delegate).compare(first, second);
                // Ties fall back to ascending item index.
                return chainedResult == 0 ? ComparisonUtils.compare(Integer.valueOf(((Item) first).index), Integer.valueOf(((Item) second).index)) : chainedResult;
            case 2:
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton otherButton = (MaterialButton) second;
                // Field A first, then pressed state, then child index in the toggle group.
                // Boolean.compareTo sorts false before true.
                compare = Boolean.valueOf(materialButton.A).compareTo(Boolean.valueOf(otherButton.A));
                if (compare == 0) {
                    compare = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (compare == 0) {
                        ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.delegate;
                        return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(otherButton)));
                    }
                }
                return compare;
            default:
                int sortResult = ((SortComparator) this.delegate).compare(first, second);
                // Ties from the SortComparator are broken by device name.
                return sortResult == 0 ? ComparisonUtils.compare(((UIDevice) first).getName(), ((UIDevice) second).getName()) : sortResult;
        }
    }
}
