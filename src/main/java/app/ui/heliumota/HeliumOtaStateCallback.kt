/*
 * Renders Helium OTA updates on the activity's BLE action flow view. In mode 0 it takes a
 * Resource<State> from the model: success shows the completion message, loading maps the OTA
 * status to a step, and error shows a status-specific failure and logs analytics. Any other mode
 * takes an Int and sets the progress bar.
 */
package app.ui.heliumota

import com.britelio.R
import com.britelio.data.models.DeviceNotFound
import com.britelio.ui.common.setVisible
import com.britelio.ui.common.toast
import com.britelio.ui.deviceheliumota.DeviceHeliumOTAActivity
import com.britelio.ui.deviceheliumota.State
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import analytics.bridge.AnalyticsEvent
import analytics.bridge.ParamName

class HeliumOtaStateCallback(
    private val activity: DeviceHeliumOTAActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // Only the Resource type is checked at runtime; the State element type is assumed.
                @Suppress("UNCHECKED_CAST")
                val arg = o as Resource<State>
                when (arg.status) {
                    ResourceStatus.SUCCESS -> {
                        // While photo verification is still needed, the continue button is left
                        // out and the verification layout is shown instead.
                        if (activity.model.needsPhotoVerification) {
                            activity.binding.bleActionFlow.onSuccess(
                                activity.getString(R.string.ota_completion_success_title),
                                R.string.ota_completion_success_subtitle,
                                null
                            )
                            activity.binding.photoVerificationLayout.setVisible(true)
                        } else {
                            activity.binding.bleActionFlow.onSuccess(
                                activity.getString(R.string.ota_completion_success_title),
                                R.string.ota_completion_success_subtitle,
                                activity.getString(R.string.action_continue)
                            )
                        }
                        // A result value of 1 marks success; the error branch logs the same event
                        // with 0.
                        activity.analytics.trackResult(
                            AnalyticsEvent.OTA_RESULT.paramValue,
                            arrayOf("item_id" to activity.model.device.id),
                            1L
                        )
                    }
                    ResourceStatus.LOADING -> {
                        // Null data, and every status other than CONNECTING and DOWNLOADING, such
                        // as INSTALLING, falls through to the install progress at step 2.
                        when (arg.data?.status) {
                            OtaStatus.CONNECTING -> {
                                // The flow view numbers its steps 0 for connecting, 1 for
                                // downloading and 2 for installing.
                                activity.binding.bleActionFlow.onStep(0, R.string.connecting_to_station)
                            }
                            OtaStatus.DOWNLOADING -> {
                                activity.binding.bleActionFlow.onStep(1, R.string.downloading_update)
                            }
                            else -> {
                                activity.binding.bleActionFlow.onProgress(
                                    2,
                                    R.string.installing_update,
                                    R.string.installing_update_subtitle,
                                    true,
                                    true
                                )
                            }
                        }
                    }
                    ResourceStatus.ERROR -> {
                        val state = arg.data
                        when (state?.status) {
                            OtaStatus.SCANNING -> {
                                // A DeviceNotFound failure means the station was not found in
                                // range, so it gets its own title.
                                val title = if (state.failure is DeviceNotFound) {
                                    R.string.station_not_in_range
                                } else {
                                    R.string.scan_failed_title
                                }
                                // The resource message is shown under the chosen title.
                                activity.binding.bleActionFlow.onError(title, arg.message)
                            }
                            OtaStatus.PAIRING -> {
                                // A pairing failure has its own view, which shows no message.
                                activity.binding.bleActionFlow.onPairingFailed()
                            }
                            OtaStatus.CONNECTING,
                            OtaStatus.DOWNLOADING,
                            OtaStatus.INSTALLING -> {
                                // When an OTA error code is present, the code, its type and its
                                // message fill the ota_error_details format; otherwise the
                                // resource message is used.
                                val errorMessage = if (state.otaError != null) {
                                    activity.getString(
                                        R.string.ota_error_details,
                                        state.otaError,
                                        state.otaErrorType,
                                        state.otaErrorMessage
                                    )
                                } else {
                                    arg.message
                                }
                                // Along with the retry and support labels, this passes supplier
                                // mode 4, which opens the support center.
                                activity.binding.bleActionFlow.onFailure(
                                    false,
                                    R.string.update_failed,
                                    activity.getString(R.string.action_retry),
                                    activity.getString(R.string.contact_support),
                                    errorMessage,
                                    HeliumOtaSupplier(activity, 4)
                                )
                            }
                            else -> {
                                // Covers a null state or any status not handled above.
                                activity.toast(R.string.error_generic_message)
                            }
                        }
                        // Each error is logged with the step that failed; a missing state maps to
                        // an empty step.
                        activity.analytics.trackResult(
                            AnalyticsEvent.OTA_ERROR.paramValue,
                            arrayOf(
                                "item_id" to activity.model.device.id,
                                ParamName.STEP.value to when (state?.status) {
                                    OtaStatus.SCANNING -> AnalyticsEvent.SCAN.paramValue
                                    OtaStatus.PAIRING -> AnalyticsEvent.PAIR.paramValue
                                    OtaStatus.CONNECTING -> AnalyticsEvent.CONNECT.paramValue
                                    OtaStatus.DOWNLOADING -> AnalyticsEvent.DOWNLOAD.paramValue
                                    OtaStatus.INSTALLING -> AnalyticsEvent.INSTALL.paramValue
                                    null -> ""
                                }
                            ),
                            null
                        )
                        // Each error is also logged as a failed result, with value 0.
                        activity.analytics.trackResult(
                            AnalyticsEvent.OTA_RESULT.paramValue,
                            arrayOf("item_id" to activity.model.device.id),
                            0L
                        )
                    }
                }
            }
            else -> {
                // Progress mode expects an Int; any other value throws ClassCastException.
                activity.binding.bleActionFlow.binding.progressBar.setProgress(o as Int)
            }
        }
    }
}
