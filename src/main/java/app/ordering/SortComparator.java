/*
 * Comparator for alert groups, alerts and devices, whose kind picks which objects and which
 * property are compared. Both arguments must be of the type the kind expects, or the cast throws
 * ClassCastException. Comparisons use Kotlin's compareValues, which ranks null below any value.
 */
package app.ordering;

import kotlin.comparisons.ComparisonsKt;

import com.britelio.data.models.RewardsAnnotationGroup;
import com.britelio.ui.common.DeviceAlert;
import com.britelio.ui.common.UIDevice;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Swapping second and first gives descending order: for kinds 5, 13, 20 and the default,
        // the larger value sorts first and nulls sort last.
        switch (this.kind) {
            case 5:
                // Alert groups with a higher severity level come first.
                return ComparisonsKt.compareValues(((RewardsAnnotationGroup) second).getSeverityLevel(), ((RewardsAnnotationGroup) first).getSeverityLevel());
            case 13:
                // Devices with the latest weather-station activity come first; kinds 13 and 20
                // order the same way.
                return ComparisonsKt.compareValues(((UIDevice) second).getLastWeatherStationActivity(), ((UIDevice) first).getLastWeatherStationActivity());
            case 19:
                // The only ascending case: devices sort by display name, with null names first.
                return ComparisonsKt.compareValues(((UIDevice) first).getDefaultOrFriendlyName(), ((UIDevice) second).getDefaultOrFriendlyName());
            case 20:
                return ComparisonsKt.compareValues(((UIDevice) second).getLastWeatherStationActivity(), ((UIDevice) first).getLastWeatherStationActivity());
            default:
                // Every kind not listed, including 0, compares DeviceAlert severity in descending
                // order.
                return ComparisonsKt.compareValues(((DeviceAlert) second).getSeverity(), ((DeviceAlert) first).getSeverity());
        }
    }
}
