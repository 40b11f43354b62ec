package ui.alerts;

import ui.binding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceItemHolder extends RecyclerView.ViewHolder {
    public final DeviceAlertsAdapter device;
    public final HeaderBinding item;

    public DeviceItemHolder(DeviceAlertsAdapter device, HeaderBinding item) {
        // item must not be null: its headerLayout becomes this holder's item view.
        super(item.headerLayout);
        this.device = device;
        this.item = item;
    }

}
