/*
 * Three coroutine resumption states, whose values are kept in a fixed list built in declaration
 * order.
 */
package app.coroutines;

import enums.EnumValueArrayList;
import enums.EnumValueList;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumValueList $ENTRIES = new EnumValueArrayList(values());
}
