// Out of the build: SortComparator's kinds 0-4, 6-12 and 14-18, which copy RecyclerView, Material
// and Compose comparators; the app's orders are kinds 5, 13, 19, 20 and the default.

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import grid.GridPosition;

import java.util.Map;
import java.util.WeakHashMap;
import ranking.Rank;
import ranking.Weight;

import recycler.Placement;
import recycler.Priority;

import scoring.ScoredItem;

import sorting.SortableItem;

import viewcompat.ViewElevation;
import viewcompat.ViewStore;

            case 0:
                return ComparisonUtils.compare(((OrderedItem) first).key, ((OrderedItem) second).key);
            case 1:
                /**
                 * The arguments are swapped, so higher scores come first. With scores 3 and 5,
                 * compare(5, 3) is positive, so the item scoring 5 sorts ahead.
                 */
                compare = ComparisonUtils.compare(((ScoredItem) second).score, ((ScoredItem) first).score);
                return compare;
            case 2:
                return ((Comparable) first).compareTo((Comparable) second);
            case 3:
                /**
                 * Only element 0 is compared, so arrays that share it are equal whatever follows.
                 */
                return ((int[]) first)[0] - ((int[]) second)[0];
            case 4:
                GridPosition gridPosition = (GridPosition) first;
                GridPosition otherPosition = (GridPosition) second;
                NullChecks.checkNotNull(gridPosition);
                NullChecks.checkNotNull(otherPosition);
                int row = gridPosition.row;
                int otherRow = otherPosition.row;
                /**
                 * This is row-major order: the row decides first and the column only breaks ties.
                 * For example, (1,4) comes before (2,0), and (1,4) against (1,2) gives 1.
                 */
                if (row != otherRow) {
                    return row < otherRow ? -1 : 1;
                }
                int column = gridPosition.column;
                int otherColumn = otherPosition.column;
                if (column == otherColumn) {
                    return 0;
                }
                return column < otherColumn ? -1 : 1;
            case 6:
                return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
            case 7:
                /**
                 * Items are in ascending order of their order field.
                 */
                return ((SortableItem) first).order - ((SortableItem) second).order;
            case 8:
                Integer priority = 2;
                compare = ComparisonUtils.compare(priority, priority);
                return compare;
            case 9:
                Integer count = 0;
                compare = ComparisonUtils.compare(count, count);
                return compare;
            case 10:
                WeakHashMap weakHashMap = ViewStore.animations;
                float elevation = ViewElevation.elevationOf((View) first);
                float otherElevation = ViewElevation.elevationOf((View) second);
                /**
                 * Elevations are compared in reverse, so the higher view sorts first. For example,
                 * 8 against 2 gives -1.
                 */
                compare = elevation > otherElevation ? -1 : elevation < otherElevation ? 1 : 0;
                return compare;
            case 11:
                return ((Priority) first).value - ((Priority) second).value;
            case 12:
                Placement lhs = (Placement) first;
                Placement rhs = (Placement) second;
                RecyclerView parent = lhs.parent;
                /**
                 * Placements with a parent come before those without one, then pinned before
                 * unpinned. Next, the larger offset comes first: offsets 10 and 4 give 4 - 10 =
                 * -6, so 10 leads. Lower position breaks any remaining tie.
                 */
                if ((parent == null) != (rhs.parent == null)) {
                    return parent != null ? -1 : 1;
                } else if (lhs.pinned != rhs.pinned) {
                    return lhs.pinned ? -1 : 1;
                } else {
                    int offsetDifference = rhs.offset - lhs.offset;
                    if (offsetDifference != 0) {
                        return offsetDifference;
                    }
                    int positionDifference = lhs.position - rhs.position;
                    if (positionDifference != 0) {
                        return positionDifference;
                    }
                    return 0;
                }
            case 14:
                /**
                 * Entries are ordered by ascending Integer key, and a key of any other type throws
                 * ClassCastException.
                 */
                return ComparisonUtils.compare((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 15:
                return ComparisonUtils.compare((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 16:
                return ComparisonUtils.compare(((Rank) first).value, ((Rank) second).value);
            case 17:
                return ComparisonUtils.compare(((Weight) first).value, ((Weight) second).value);
            case 18:
                /**
                 * Views are ordered by top edge, so the topmost comes first.
                 */
                return ((View) first).getTop() - ((View) second).getTop();
