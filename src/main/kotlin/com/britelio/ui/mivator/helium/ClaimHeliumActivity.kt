package com.britelio.ui.mivator.helium

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.claimlocation.ClaimLocationViewModel
import app.mivator.ClaimDeviceViewModel
import app.ui.BaseActivity
import com.britelio.ui.mivator.ClaimPagerAdapter
import com.britelio.ui.mivator.helium.pair.ClaimHeliumPairFragment
import com.britelio.ui.mivator.helium.reset.ClaimHeliumResetFragment
import com.britelio.ui.mivator.helium.result.ClaimHeliumResultFragment
import com.britelio.ui.mivator.location.ClaimLocationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Claims a Helium station over Bluetooth: reset, pair, location, then band, DevEUI, claim key and claim. */
class ClaimHeliumActivity : BaseActivity() {
    val model: ClaimDeviceViewModel by viewModel()
    val locationModel: ClaimLocationViewModel by viewModel()
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this).apply { isUserInputEnabled = false }
        pager.adapter = ClaimPagerAdapter(
            this, listOf(::ClaimHeliumResetFragment, ::ClaimHeliumPairFragment, ::ClaimLocationFragment, ::ClaimHeliumResultFragment)
        )
        setContentView(pager)
        model.pageEvents.observe(this) { step ->
            if (step <= 0) return@observe
            pager.currentItem += step
            if (pager.currentItem == 2) locationModel.onFourthPage.postValue(true)
        }
    }
}
