package com.britelio.ui.deeplinkrouter

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.core.ErrorMessages
import app.core.ResourceProvider
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import com.britelio.ui.common.UIDevice
import com.britelio.ui.explorer.UICell
import kotlinx.coroutines.launch

/**
 * Resolves a link: stations/<id> to the station (and whether it is shown from the Explorer, not
 * being the user's own or followed), cells/<index> to the cell, a link with a url parameter to that
 * address; anything else, or a station or cell that can't be had, to an error.
 */
class DeepLinkRouterViewModel(val api: ApiService, val resources: ResourceProvider) : ViewModel() {
    val onError = MutableLiveData<String>()
    val onDevice = MutableLiveData<Pair<UIDevice, Boolean>>()
    val onCell = MutableLiveData<UICell?>()
    val onUrl = MutableLiveData<String?>()

    fun route(link: Uri?) {
        val segments = link?.pathSegments.orEmpty()
        val url = link?.getQueryParameter("url")
        viewModelScope.launch {
            when {
                segments.size == 2 && segments[0] == "stations" -> when (val device = api.getUserDevice(segments[1]).toResponse()) {
                    is ApiSuccess -> onDevice.value = device.data to !(device.data.isOwned() || device.data.isFollowed())
                    is ApiError -> onError.value = ErrorMessages.getErrorMessage(device.error, R.string.error_unknown_link)
                }
                segments.size == 2 && segments[0] == "cells" -> {
                    val hexes = api.getPublicHexes().toResponse()
                    val hex = (hexes as? ApiSuccess)?.data?.firstOrNull { it.index == segments[1] }
                    if (hex != null) onCell.value = UICell(hex.index, hex.center)
                    else onError.value = resources.getString(R.string.error_unknown_link)
                }
                url != null -> onUrl.value = url
                else -> onError.value = resources.getString(R.string.error_unknown_link)
            }
        }
    }
}
