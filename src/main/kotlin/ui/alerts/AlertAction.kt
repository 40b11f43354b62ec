package ui.alerts

/** An alert card's action: hands its [kind] to the adapter's handler. */
class AlertAction(val adapter: DeviceAlertsAdapter, val kind: Int) : () -> Unit {
    override fun invoke() = adapter.onAction(kind)
}
