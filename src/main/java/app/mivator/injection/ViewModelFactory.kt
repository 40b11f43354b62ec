package app.mivator.injection

import app.activityowner.ActivityOwnerProducer
import app.claimhelium.ClaimHeliumViewModel
import app.claimlocation.ClaimLocationViewModel
import app.claimlocation.LocationActivityOwner
import app.claimpulse.ClaimPulseViewModel
import app.claimresult.ClaimResultActivityOwner
import app.claimwifi.ClaimWifiViewModel
import app.fragmentowner.FragmentOwnerProducer
import app.heliumresult.HeliumResultViewModel
import app.heliumresult.ResultActivityOwner
import app.pulseclaimingcode.ClaimingCodeActivityOwner
import app.rewarddetails.RewardDetailsParameters
import app.rewarddetails.RewardDetailsViewModel
import app.wifimanualdetails.ManualDetailsActivityOwner
import app.wifiparams.ClaimWifiParameters
import app.wifipreparegateway.PrepareGatewayActivityOwner
import com.britelio.ui.mivator.helium.pair.ClaimHeliumPairFragment
import com.britelio.ui.mivator.helium.reset.ClaimHeliumResetFragment
import com.britelio.ui.mivator.helium.result.ClaimHeliumResultFragment
import com.britelio.ui.mivator.location.ClaimLocationFragment
import com.britelio.ui.mivator.pulse.claimingcode.ClaimPulseClaimingCodeFragment
import com.britelio.ui.mivator.pulse.manualdetails.ClaimPulseManualDetailsFragment
import com.britelio.ui.mivator.pulse.preparegateway.ClaimPulsePrepareGatewayFragment
import com.britelio.ui.mivator.pulse.reboot.ClaimPulseRebootFragment
import com.britelio.ui.mivator.result.ClaimResultFragment
import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import com.britelio.ui.mivator.wifi.connectwifi.ClaimWifiConnectWifiFragment
import com.britelio.ui.mivator.wifi.manualdetails.ClaimWifiManualDetailsFragment
import com.britelio.ui.mivator.wifi.preparegateway.ClaimWifiPrepareGatewayFragment
import com.britelio.ui.rewarddetails.RewardDetailsActivity
import com.britelio.ui.rewarddetails.RewardSplitDialogFragment
import java.io.IOException

/**
 * Provider that, depending on [kind], resolves the view model of a claim or reward screen
 * from the owning activity's store, or runs an HTTP/2 frame reading loop.
 */
class ViewModelFactory : () -> Any {
	/**
	 * Selects the branch in invoke(); any value other than 0 to 22 falls through to the
	 * prepare-gateway branch.
	 */
	val kind: Int
	val target: Any
	val producer: Any

	/**
	 * Used for every kind except 19; producer is the function-typed argument, stored as Any and
	 * cast per branch.
	 */
	constructor(target: Any, producer: () -> Any?, kind: Int) {
		this.kind = kind
		this.target = target
		this.producer = producer
	}

	/**
	 * Fixes kind to 19, so this instance can only run the frame reading loop.
	 */
	constructor(producer: rc.r_2, target: rc.v_2) {
		kind = 19
		this.producer = producer
		this.target = target
	}

	/**
	 * Each view-model branch reads the store and extras from the activity returned by Y(); only
	 * the scope is derived from the fragment passed as target.
	 */
	override fun invoke(): Any {
		return when (kind) {
			0 -> {
				val activity = (producer as PairActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimHeliumPairFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimWifiScanViewModel::class, viewModelStore, extras, null, scope, null)
			}
			1 -> {
				val activity = (producer as PairActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimHeliumPairFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimHeliumViewModel::class, viewModelStore, extras, null, scope, null)
			}
			2 -> {
				// Here target is the activity itself, and producer is not an owner but the
				// parameters handed to the view model.
				val activity = target as RewardDetailsActivity
				val viewModelStore = activity.j()
				val extras = activity.h()
				val scope = O4.E_2.b(activity)
				O4.d5_2.b(
					RewardDetailsViewModel::class,
					viewModelStore,
					extras,
					null,
					scope,
					producer as RewardDetailsParameters
				)
			}
			3 -> {
				val activity = ((producer as ActivityOwnerProducer).fragment as RewardSplitDialogFragment).Y()
				val viewModelStore = activity.j()
				val fragment = target as RewardSplitDialogFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(RewardDetailsViewModel::class, viewModelStore, extras, null, scope, null)
			}
			4 -> {
				val activity = ((producer as ActivityOwnerProducer).fragment as ClaimHeliumResetFragment).Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimHeliumResetFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimHeliumViewModel::class, viewModelStore, extras, null, scope, null)
			}
			5 -> {
				val activity = (producer as ResultActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimHeliumResultFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimHeliumViewModel::class, viewModelStore, extras, null, scope, null)
			}
			6 -> {
				val activity = (producer as ResultActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimHeliumResultFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimLocationViewModel::class, viewModelStore, extras, null, scope, null)
			}
			7 -> {
				val activity = (producer as ResultActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimHeliumResultFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(HeliumResultViewModel::class, viewModelStore, extras, null, scope, null)
			}
			8 -> {
				val activity = (producer as LocationActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimLocationFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimLocationViewModel::class, viewModelStore, extras, null, scope, null)
			}
			9 -> {
				val activity = (producer as LocationActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimLocationFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimHeliumViewModel::class, viewModelStore, extras, null, scope, null)
			}
			10 -> {
				val activity = (producer as LocationActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimLocationFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimWifiViewModel::class, viewModelStore, extras, null, scope, null)
			}
			11 -> {
				val activity = (producer as LocationActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimLocationFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimPulseViewModel::class, viewModelStore, extras, null, scope, null)
			}
			12 -> {
				val activity = (producer as ClaimingCodeActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimPulseClaimingCodeFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimPulseViewModel::class, viewModelStore, extras, null, scope, null)
			}
			13 -> {
				val activity = ((producer as ActivityOwnerProducer).fragment as ClaimPulseManualDetailsFragment).Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimPulseManualDetailsFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimPulseViewModel::class, viewModelStore, extras, null, scope, null)
			}
			14 -> {
				val activity = ((producer as ActivityOwnerProducer).fragment as ClaimPulsePrepareGatewayFragment).Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimPulsePrepareGatewayFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimPulseViewModel::class, viewModelStore, extras, null, scope, null)
			}
			15 -> {
				val activity = ((producer as FragmentOwnerProducer).fragment as ClaimPulseRebootFragment).Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimPulseRebootFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimPulseViewModel::class, viewModelStore, extras, null, scope, null)
			}
			16 -> {
				val activity = (producer as ClaimResultActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimResultFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimWifiViewModel::class, viewModelStore, extras, null, scope, null)
			}
			17 -> {
				val activity = (producer as ClaimResultActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimResultFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimPulseViewModel::class, viewModelStore, extras, null, scope, null)
			}
			18 -> {
				val activity = (producer as ClaimResultActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimResultFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimLocationViewModel::class, viewModelStore, extras, null, scope, null)
			}
			19 -> {
				// Reads frames until the peer stops, then closes the connection with matching error codes
				val connection = producer as rc.r_2
				val reader = target as rc.v_2
				// Both codes start as INTERNAL_ERROR and keep it if anything other than an
				// IOException escapes the try; finally still runs and the exception propagates.
				var connectionErrorCode = rc.c_2.INTERNAL_ERROR
				var streamErrorCode = rc.c_2.INTERNAL_ERROR
				var errorException: IOException? = null
				try {
					// The first read is made with true; a false result there is treated as a
					// missing preface, not as a normal end.
					if (!reader.b(true, this)) {
						throw IOException("Required SETTINGS preface not received")
					}
					// Reads continue until b returns false; the empty body is intended.
					while (reader.b(false, this)) {
					}
					// A clean end closes the connection with NO_ERROR but cancels the streams
					// still open.
					connectionErrorCode = rc.c_2.NO_ERROR
					streamErrorCode = rc.c_2.CANCEL
				} catch (e: IOException) {
					errorException = e
					// Any IOException, including the missing-preface one above, closes with
					// PROTOCOL_ERROR on both levels and passes the exception on.
					connectionErrorCode = rc.c_2.PROTOCOL_ERROR
					streamErrorCode = rc.c_2.PROTOCOL_ERROR
				} finally {
					// The connection is closed before the reader, on every exit path.
					connection.b(connectionErrorCode, streamErrorCode, errorException)
					lc.b_2.c(reader)
				}
				// This branch returns Unit, not a view model.
				Unit
			}
			20 -> {
				val activity = target as ClaimWifiActivity
				val viewModelStore = activity.j()
				val extras = activity.h()
				val scope = O4.E_2.b(activity)
				// Same pattern as kind 2: the activity is the target and producer holds the
				// parameters.
				O4.d5_2.b(
					ClaimWifiViewModel::class,
					viewModelStore,
					extras,
					null,
					scope,
					producer as ClaimWifiParameters
				)
			}
			21 -> {
				val activity = ((producer as FragmentOwnerProducer).fragment as ClaimWifiConnectWifiFragment).Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimWifiConnectWifiFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimWifiViewModel::class, viewModelStore, extras, null, scope, null)
			}
			22 -> {
				val activity = (producer as ManualDetailsActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimWifiManualDetailsFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimWifiViewModel::class, viewModelStore, extras, null, scope, null)
			}
			else -> {
				val activity = (producer as PrepareGatewayActivityOwner).fragment.Y()
				val viewModelStore = activity.j()
				val fragment = target as ClaimWifiPrepareGatewayFragment
				val extras = activity.h()
				val scope = O4.E_2.b(fragment)
				O4.d5_2.b(ClaimWifiViewModel::class, viewModelStore, extras, null, scope, null)
			}
		}
	}
}
