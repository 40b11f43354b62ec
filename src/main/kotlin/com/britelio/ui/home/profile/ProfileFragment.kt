package com.britelio.ui.home.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.connectwallet.ConnectWalletActivity
import com.britelio.ui.home.HomeActivity
import com.britelio.ui.preferences.PreferenceActivity
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import profile.ProfileViewModel

/** Home's profile: the user's email and how many stations they have, pulled down to reload; it leads to the settings and to connecting a wallet. */
class ProfileFragment : BaseFragment() {
    private val model: ProfileViewModel by koinViewModel()

    fun viewModel() = model

    fun parentViewModel() = (requireActivity() as HomeActivity).model

    /** A section whose height is the whole tab's, so the buttons added under it show in full. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_section, container, false).apply { layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(0, this))
        with(view.requireViewById<Button>(R.id.sectionButton)) {
            setText(R.string.action_settings)
            visibility = View.VISIBLE
            setOnClickListener { startActivity(Intent(requireContext(), PreferenceActivity::class.java)) }
            (parent as ViewGroup).addView(Button(requireContext()).apply {
                id = R.id.walletButton
                setText(R.string.action_connect_wallet)
                setOnClickListener { startActivity(Intent(requireContext(), ConnectWalletActivity::class.java)) }
            })
        }
        val text = view.requireViewById<TextView>(R.id.sectionText)
        val show = {
            val user = model.onUser.value
            val stations = parentViewModel().onDevices.value?.data?.size ?: 0
            text.text = user?.data?.let { resources.getQuantityString(R.plurals.profile_summary, stations, it.email, stations) } ?: user?.message
        }
        model.onUser.observe(viewLifecycleOwner) {
            refresh.isRefreshing = false
            show()
        }
        parentViewModel().onDevices.observe(viewLifecycleOwner) { show() }
        model.refresh()
    }
}
