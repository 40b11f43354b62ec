package com.britelio.ui.explorer

import android.os.Bundle
import android.view.View
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.R
import explorer.ExplorerClickListener
import explorer.ExplorerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The map of the network's stations, with the layer, location, sign-in and sign-up buttons. */
class ExplorerActivity : BaseActivity() {
    val viewModel: ExplorerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explorer)
        listOf(R.id.layersButton, R.id.myLocationButton, R.id.loginButton, R.id.signupButton).forEachIndexed { action, id ->
            requireViewById<View>(id).setOnClickListener(ExplorerClickListener(this, action))
        }
    }

    /** Back on the map, the network's hexes load again. */
    override fun onRestart() {
        super.onRestart()
        TaskInvoker(10, this)()
    }
}
