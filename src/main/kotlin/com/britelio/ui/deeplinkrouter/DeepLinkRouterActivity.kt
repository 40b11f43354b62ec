/*
 * Inflates the router screen and binds an image and an empty view. It wires the view model's four
 * outcome streams (error, device, cell, url) to actions of this activity chosen by index, then
 * hands the intent's link to the view model.
 */
package com.britelio.ui.deeplinkrouter

import android.os.Bundle
import app.ui.BaseActivity
import com.britelio.R
import deeplink.DeepLinkRouterAction
import deeplink.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Opens what a link of the app points at: a station, a cell or a web page, or shows the error. */
class DeepLinkRouterActivity : BaseActivity() {
    val model: DeepLinkRouterViewModel by viewModel()
    val navigator get() = getNavigatorService()
    lateinit var binding: RouterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link_router)
        binding = RouterBinding(requireViewById(R.id.image), requireViewById(R.id.emptyView))
        // Each action and its observer share the same index, which pairs a stream with its
        // handler.
        model.onError.observe(this, FunctionObserver(DeepLinkRouterAction(this, 0), 0))
        model.onDevice.observe(this, FunctionObserver(DeepLinkRouterAction(this, 1), 1))
        model.onCell.observe(this, FunctionObserver(DeepLinkRouterAction(this, 2), 2))
        model.onUrl.observe(this, FunctionObserver(DeepLinkRouterAction(this, 3), 3))
        // intent.data is null when the activity starts without a link, and route gets it as is.
        model.route(intent.data)
    }
}
