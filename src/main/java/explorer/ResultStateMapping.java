/*
 * Lookup from each ResourceStatus ordinal to a case number: SUCCESS 1, ERROR 2, LOADING 3. A
 * constant absent at run time throws NoSuchFieldError, which is caught so its slot stays 0.
 */
package explorer;

import ui.wallet.ResourceStatus;

public abstract class ResultStateMapping {
    public static final int[] $SwitchMap$resource$Status;

    static {
        int[] mapping = new int[ResourceStatus.values().length];
        try {
            mapping[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$resource$Status = mapping;
    }
} // end of ResultStateMapping
