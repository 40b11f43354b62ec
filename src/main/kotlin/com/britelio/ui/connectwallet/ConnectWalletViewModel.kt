package com.britelio.ui.connectwallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import ui.wallet.Resource

/** Saving the user's wallet address: [saveResult] follows it. */
class ConnectWalletViewModel(val api: ApiService, val dispatcher: CoroutineDispatcher) : ViewModel() {
    val saveResult = MutableLiveData<Resource<String>>()
}
