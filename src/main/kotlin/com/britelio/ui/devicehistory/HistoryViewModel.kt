package com.britelio.ui.devicehistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.britelio.domain.DateRangeSource
import app.common.DateRange
import app.core.ErrorMessages
import com.britelio.R
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import entity.DeviceHourlyHistory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import java.time.LocalDate

/** The history screen's state: the days it pages through, the day shown and that day's hours. */
class HistoryViewModel(
    val device: UIDevice,
    private val source: DateRangeSource,
    private val dispatcher: CoroutineContextProvider
) : ViewModel() {
    val dates = DateRange(LocalDate.now().minusDays(DAYS - 1), LocalDate.now())
    var date: LocalDate = dates.endInclusive
    val dateChanged = MutableLiveData<LocalDate>()
    val onHistory = MutableLiveData<Resource<List<DeviceHourlyHistory>>>()
    private var loading: Job? = null

    /** Loads the hours of [date], fetching them when [forceRefresh] or none are stored; a load under way is dropped. */
    fun load(forceRefresh: Boolean) {
        val day = date
        loading?.cancel()
        onHistory.value = Resource(ResourceStatus.LOADING, null, null)
        loading = viewModelScope.launch(dispatcher.io) {
            val history = source.fetchRange(device, day, day, forceRefresh).fold(
                { Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(it, R.string.error_generic_message)) },
                { Resource(ResourceStatus.SUCCESS, it, null) }
            )
            onHistory.postValue(history)
        }
    }

    companion object {
        /** How many days, up to today, the screen pages through. */
        const val DAYS = 7L
    }
}
