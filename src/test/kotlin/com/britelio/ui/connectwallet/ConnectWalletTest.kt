/*
 * Drives the wallet flow from the signed-in home screen. The profile tab's wallet button opens
 * ConnectWalletActivity, and each save types an address, taps save and confirms the dialog that
 * follows. A padded address is saved trimmed to the backend account, while an empty one is refused
 * with a message and leaves the saved address as it was. The SignedIn fixture supplies the account
 * and backend, which are stopped together with Koin after the test.
 */
package com.britelio.ui.connectwallet

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.util.shownWhole
import com.britelio.R
import com.britelio.ui.components.ActionDialogFragment
import com.britelio.ui.components.HidingBottomNavigationView
import com.britelio.ui.home.HomeActivity
import devices.SignedIn
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConnectWalletTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun aConfirmedAddressIsSavedFromTheProfileAndAnEmptyOneRefused() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.requireViewById<HidingBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_profile
        // Advancing the main looper by a second lets the profile page finish loading before its
        // button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val connect = home.requireViewById<Button>(R.id.walletButton)
        // The button must be fully on screen, not just present in the layout.
        assertTrue("the button shows in full", shownWhole(connect))
        connect.performClick()
        // The wallet screen is built from the intent the home screen started, not from a fresh
        // one.
        val wallet = Robolectric.buildActivity(ConnectWalletActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val status = wallet.requireViewById<TextView>(R.id.statusText)
        // Types the address, taps save and confirms the one ActionDialogFragment that opens;
        // single() fails if more than one is showing.
        fun save(address: String) {
            wallet.requireViewById<EditText>(R.id.addressInput).setText(address)
            wallet.requireViewById<Button>(R.id.saveButton).performClick()
            waitFor { wallet.supportFragmentManager.fragments.any { it is ActionDialogFragment } }
            val dialog = wallet.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().single()
            dialog.requireView().requireViewById<Button>(R.id.positiveButton).performClick()
        }

        // The spaces around the address are dropped, so the status and the account both show
        // 0xabc.
        save(" 0xabc ")
        waitFor { status.text == "Wallet 0xabc saved" }
        assertEquals("0xabc", signedIn.account.wallet)
        // The empty address is refused after confirmation, and the account keeps 0xabc.
        save("")
        waitFor { status.text == "Enter a wallet address." }
        assertEquals("0xabc", signedIn.account.wallet)
    }
}
