package com.britelio.ui.mivator.wifi

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.IntentCompat
import androidx.viewpager2.widget.ViewPager2
import app.claimlocation.ClaimLocationViewModel
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import app.ui.BaseActivity
import app.wifiparams.ClaimWifiParameters
import clicks.ActionClickListener
import com.britelio.R
import com.britelio.ui.mivator.ClaimPagerAdapter
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.location.ClaimLocationFragment
import com.britelio.ui.mivator.result.ClaimResultFragment
import com.britelio.ui.mivator.wifi.connectwifi.ClaimWifiConnectWifiFragment
import com.britelio.ui.mivator.wifi.manualdetails.ClaimWifiManualDetailsFragment
import com.britelio.ui.mivator.wifi.preparegateway.ClaimWifiPrepareGatewayFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.wallet.DeviceType

/** Claims an M5 or D1 (Wi-Fi) station: gateway, serial number and claim key, Wi-Fi, location, result. */
class ClaimWifiActivity : BaseActivity() {
    val deviceType: DeviceType by lazy {
        IntentCompat.getParcelableExtra(intent, DEVICE_TYPE, DeviceType::class.java) ?: DeviceType.M5_WIFI
    }
    private val lazyModel = lazy(ViewModelFactory(this, ClaimWifiParameters(this), 20))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    val locationModel: ClaimLocationViewModel by viewModel()
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this).apply { isUserInputEnabled = false }
        // the pages fill the screen under the close button (a wrapped pager keeps the first page's height)
        pager.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        pager.adapter = ClaimPagerAdapter(
            this,
            listOf(
                ::ClaimWifiPrepareGatewayFragment, ::ClaimWifiManualDetailsFragment, ::ClaimWifiConnectWifiFragment,
                ::ClaimLocationFragment, { ClaimResultFragment.newInstance(deviceType) },
            )
        )
        setContentView(claimPage(this, button(this, R.string.action_close, ActionClickListener(3, this)), pager))
        model.pageEvents.observe(this) { step ->
            if (step <= 0) return@observe
            pager.currentItem += step
            if (pager.currentItem == 3) locationModel.onFourthPage.postValue(true)
            if (pager.currentItem == 4) model.claimDevice(locationModel.location)
        }
    }

    companion object {
        const val DEVICE_TYPE = "device_type"
    }
}
