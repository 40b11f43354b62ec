package com.britelio.ui.common

import android.os.Parcelable
import com.britelio.data.models.CurrentWeather
import com.britelio.data.models.Location
import kotlinx.parcelize.Parcelize
import ui.wallet.DeviceOwnership
import ui.wallet.DeviceRelation
import ui.wallet.DeviceSignalMode
import java.time.ZonedDateTime

/** A station as the screens show it. */
@Parcelize
data class UIDevice(
    val id: String,
    val name: String = "",
    val friendlyName: String? = null,
    val address: String? = null,
    val relation: DeviceRelation? = null,
    val bundleName: DeviceSignalMode? = null,
    val bundleTitle: String? = null,
    val wsModel: String? = null,
    val claimedAt: ZonedDateTime? = null,
    val currentFirmware: String? = null,
    val assignedFirmware: String? = null,
    val lastWeatherStationActivity: ZonedDateTime? = null,
    val cellCenter: Location? = null,
    val alerts: List<DeviceAlert> = emptyList(),
    val currentWeather: CurrentWeather? = null,
    val active: Boolean? = null,
    /** Where the station stands, as its owner set it. */
    val location: Location? = null,
) : Parcelable {
    /** Nothing known yet but (maybe) the id. */
    fun isEmpty() = this == empty(id)

    fun isOwned() = relation == DeviceRelation.OWNED

    fun isFollowed() = relation == DeviceRelation.FOLLOWED

    fun isHelium() = bundleName == DeviceSignalMode.h1 || bundleName == DeviceSignalMode.h2

    fun isWifi() = bundleName == DeviceSignalMode.m5 || bundleName == DeviceSignalMode.d1

    fun isCellular() = bundleName == DeviceSignalMode.pulse

    fun getDefaultOrFriendlyName() = friendlyName ?: name

    /** Whether the station runs other firmware than the one assigned to it, for its owner to update. */
    fun shouldPromptUpdate() =
        isOwned() && !assignedFirmware.isNullOrEmpty() && currentFirmware != assignedFirmware

    companion object {
        fun empty(id: String = "") = UIDevice(id)
    }

    /** Whether the station has sent data lately; null when the backend does not say. */
    fun isActive() = active

    fun isOnline() = active == true

    /** The widget's badge: owned or followed; null for a station that is neither. */
    @JvmName("getOwnership")
    fun getRelation() = when (relation) {
        DeviceRelation.OWNED -> DeviceOwnership.OWNED
        DeviceRelation.FOLLOWED -> DeviceOwnership.FOLLOWED
        else -> null
    }
}
