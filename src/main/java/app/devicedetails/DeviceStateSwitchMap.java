/*
 * Two lookup tables map enum ordinals to switch case numbers: ResourceStatus as SUCCESS 1, ERROR
 * 2, LOADING 3, and DeviceRelation as OWNED 1, FOLLOWED 2, UNFOLLOWED 3. Each store sits in its
 * own try, so a constant absent at run time throws NoSuchFieldError, which is ignored. That slot
 * then stays 0 and matches no case.
 */
package app.devicedetails;

import ui.wallet.DeviceRelation;
import ui.wallet.ResourceStatus;

public abstract class DeviceStateSwitchMap {
    public static final int[] $SwitchMap$ui$wallet$ResourceStatus;
    public static final int[] $SwitchMap$ui$wallet$DeviceRelation;

    static {
        int[] iArr = new int[ResourceStatus.values().length];
        try {
            iArr[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ResourceStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ui$wallet$ResourceStatus = iArr;
        int[] iArr2 = new int[DeviceRelation.values().length];
        try {
            iArr2[DeviceRelation.OWNED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[DeviceRelation.FOLLOWED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[DeviceRelation.UNFOLLOWED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ui$wallet$DeviceRelation = iArr2;
    }
}
