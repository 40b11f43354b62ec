package ui.alerts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.currentComposer
import androidx.recyclerview.widget.RecyclerView
import app.ordering.SortComparator
import com.britelio.R
import com.britelio.ui.common.DeviceAlert
import com.britelio.ui.common.UIDevice
import ui.binding.HeaderBinding
import ui.wallet.AlertType

/**
 * The alerts of [device], most serious first, each as a message card. [onAction] runs a card's
 * action by kind: 0 the owner's action on an offline station, 1 the firmware update, 2 the help
 * on a weak signal. The firmware update is its owner's to run: only an owner gets its card.
 */
class DeviceAlertsAdapter(val onAction: (Int) -> Unit) : RecyclerView.Adapter<DeviceItemHolder>() {
    @JvmField
    var device: UIDevice? = null
    private var alerts: List<DeviceAlert> = emptyList()

    fun update(device: UIDevice) {
        this.device = device
        @Suppress("UNCHECKED_CAST")
        alerts = device.alerts.filter { device.isOwned() || it.alert != AlertType.NEEDS_UPDATE }.sortedWith(SortComparator(21) as Comparator<in DeviceAlert>)
        notifyDataSetChanged()
    }

    override fun getItemCount() = alerts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_alert, parent, false)
        return DeviceItemHolder(this, HeaderBinding(view.findViewById(R.id.composeView), view as LinearLayout))
    }

    override fun onBindViewHolder(holder: DeviceItemHolder, position: Int) {
        val alert = alerts[position]
        holder.item.composeView.setContent {
            when (alert.alert) {
                AlertType.OFFLINE -> OwnedAlertContent(R.string.alert_offline_message, this, alert).invoke(currentComposer, 0)
                AlertType.NEEDS_UPDATE -> AlertContent(0, this, alert).invoke(currentComposer, 0)
                else -> app.util.AlertContent(alert) { onAction(2) }
            }
        }
    }
}
