// Out of the build: CompositeComparator's Comparator constructor and kinds 0-2, which copy Compose
// semantics ordering and Material's toggle-group button order; the app's kind is the default.

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import node.Timestamp;

import semantics.Item;

    /**
     * Kind 0 wraps a caller-supplied comparator; compare casts delegate back to Comparator, so
     * only a Comparator may be passed here.
     */
    public CompositeComparator(Comparator comparator) {
        this.kind = 0;
        this.delegate = comparator;
    }
            /**
             * Both arguments must be Item. The delegate's result wins, and only a tie falls back
             * to ordering by the items' timestamp fields.
             */
            case 0:
                int baseResult = ((Comparator) this.delegate).compare(first, second);
                return baseResult == 0 ? Timestamp.COMPARATOR.compare(((Item) first).timestamp, ((Item) second).timestamp) : baseResult;
            /**
             * Kind 1 chains another CompositeComparator as delegate; only when it returns 0 are
             * the items ordered by their index fields.
             */
            case 1:
                int chainedResult = ((CompositeComparator) this.delegate).compare(first, second);
                return chainedResult == 0 ? ComparisonUtils.compare(Integer.valueOf(((Item) first).index), Integer.valueOf(((Item) second).index)) : chainedResult;
            case 2:
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton otherButton = (MaterialButton) second;
                /**
                 * Boolean.compareTo puts false before true, so buttons whose A is false sort
                 * first. Among equals, unpressed buttons come before pressed ones, and a remaining
                 * tie falls back to the buttons' positions among the group's children.
                 */
                compare = Boolean.valueOf(materialButton.A).compareTo(Boolean.valueOf(otherButton.A));
                if (compare == 0) {
                    compare = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (compare == 0) {
                        ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.delegate;
                        return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(otherButton)));
                    }
                }
                return compare;
