package com.britelio.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.components.HidingBottomNavigationView
import com.britelio.ui.explorer.ExplorerMapFragment
import com.britelio.ui.home.devices.DevicesFragment
import com.britelio.ui.home.profile.ProfileFragment
import devices.DevicesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in user's home screen: the bottom navigation between the user's stations, the
 * Explorer's map and the profile. [model] is the home's own copy of the user's stations, which
 * its screens refresh together with their own (their parentViewModel).
 */
class HomeActivity : BaseActivity() {
    val model: DevicesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        requireViewById<HidingBottomNavigationView>(R.id.bottomNavigation).setOnItemSelectedListener {
            show(it.itemId)
            true
        }
        if (savedInstanceState == null) show(R.id.navigation_devices)
        model.refresh()
    }

    private fun show(item: Int) {
        val screen: Fragment = when (item) {
            R.id.navigation_explorer -> ExplorerMapFragment()
            R.id.navigation_profile -> ProfileFragment()
            else -> DevicesFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.homeContent, screen).commitNow()
    }
}
