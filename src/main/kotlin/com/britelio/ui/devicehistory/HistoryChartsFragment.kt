package com.britelio.ui.devicehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import app.sqlite.TaskInvoker
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import ui.wallet.ResourceStatus

/** The history screen's charts part: pulled down it reloads the day shown; its button offers Pro's longer history. */
class HistoryChartsFragment : BaseFragment() {
    /** The history screen that hosts it, once attached. */
    val historyHost get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(5, this))
        (historyHost as HistoryActivity).viewModel.onHistory.observe(viewLifecycleOwner) { refresh.isRefreshing = it.status == ResourceStatus.LOADING }
        with(view.requireViewById<Button>(R.id.sectionButton)) {
            setText(R.string.history_pro)
            visibility = View.VISIBLE
            setOnClickListener { TaskInvoker(7, this@HistoryChartsFragment)() }
        }
    }
}
