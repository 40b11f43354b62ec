package com.britelio.ui.connectwallet

import app.ui.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Connecting the user's wallet (the wallet screens' issue). */
class ConnectWalletActivity : BaseActivity() {
    val model: ConnectWalletViewModel by viewModel()
}
