package com.britelio.ui.mivator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A claim flow's pages, in order. */
class ClaimPagerAdapter(activity: FragmentActivity, private val pages: List<() -> Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]()
}
