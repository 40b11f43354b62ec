/*
 * RecyclerView holder whose item view is the binding's headerLayout, which is passed to the
 * superclass; it also keeps the adapter and the binding for later use.
 */
package ui.alerts;

import ui.binding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceItemHolder extends RecyclerView.ViewHolder {
    public final DeviceAlertsAdapter adapter;
    public final HeaderBinding item;

    public DeviceItemHolder(DeviceAlertsAdapter adapter, HeaderBinding item) {
        super(item.headerLayout);
        this.adapter = adapter;
        this.item = item;
    }

}
