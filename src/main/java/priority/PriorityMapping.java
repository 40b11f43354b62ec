/*
 * Two-way mapping between Priority values and integer codes. The HashMap is filled first, and the
 * static initializer then derives the SparseArray from it, so both lookups share one set of pairs.
 */
package priority;

import android.util.SparseArray;

import text.Strings;

import transport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static final SparseArray PRIORITIES = new SparseArray();

    public static final HashMap PRIORITY_VALUES = new HashMap();

    static {
        PRIORITY_VALUES.put(Priority.DEFAULT, 0);
        PRIORITY_VALUES.put(Priority.VERY_LOW, 1);
        PRIORITY_VALUES.put(Priority.HIGHEST, 2);
        // Building the reverse table from the forward one keeps the two consistent: DEFAULT is 0,
        // VERY_LOW is 1 and HIGHEST is 2.
        for (Priority priority : (Set<Priority>) PRIORITY_VALUES.keySet()) {
            PRIORITIES.append(((Integer) PRIORITY_VALUES.get(priority)).intValue(), priority);
        }
    }

    public static Priority fromValue(int i) {
        Priority priority = (Priority) PRIORITIES.get(i);
        if (priority != null) {
            return priority;
        }
        // Any code outside 0 to 2, for example 5, throws IllegalArgumentException.
        throw new IllegalArgumentException(Strings.concat(i, "Unknown Priority for value "));
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) PRIORITY_VALUES.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // A Priority that was not put in the map above, or null, finds no entry and throws
        // IllegalStateException.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
