package app.devicedetails

import androidx.lifecycle.viewModelScope

/** Unfollows the station, as [DeviceDetailsViewModel.followDevice] follows it. */
suspend fun DeviceDetailsViewModel.unfollowDevice() = FollowDeviceBlock(this, null, false).invoke(viewModelScope)
