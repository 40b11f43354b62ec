/*
 * Accessibility state listener that keeps its owner's list of enabled services current as
 * accessibility is switched on or off.
 */
package app.ui.util;

import android.view.accessibility.AccessibilityManager;

import collections.Empties;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityOwner owner;

    public AccessibilityStateListener(AccessibilityOwner accessibilityOwner) {
        this.owner = accessibilityOwner;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityOwner accessibilityOwner = this.owner;
        // When enabled, the manager is asked for all enabled services, since -1 sets every
        // feedback-type bit; when disabled, the list becomes the shared empty list and the manager
        // is not asked.
        accessibilityOwner.enabledServices = enabled ? accessibilityOwner.accessibilityManager.getEnabledAccessibilityServiceList(-1) : Empties.LIST;
    }
}
