/*
 * Resolves view models lazily for the claim and reward screens. Each instance is a no-argument
 * function whose invoke picks a branch by kind, casts target and producer to the types that branch
 * expects, and calls Koin's resolveViewModel with a ViewModelStore, creation extras, a Koin scope,
 * no key and no qualifier. Fragment branches take the store from the activity that hosts the
 * owner's fragment, so fragments under one activity share what that store holds. Kinds 2 and 20
 * work on an activity directly and pass producer as the parameters for the view model's creation.
 */
package app.mivator.injection

import app.activityowner.ActivityOwnerProducer
import app.mivator.ClaimDeviceViewModel as ClaimHeliumViewModel
import app.claimlocation.ClaimLocationViewModel
import app.claimlocation.LocationActivityOwner
import app.mivator.ClaimDeviceViewModel as ClaimPulseViewModel
import app.claimresult.ClaimResultActivityOwner
import app.mivator.ClaimDeviceViewModel as ClaimWifiViewModel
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
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Provider that, depending on [kind], resolves the view model of a claim or reward screen
 * from the owning activity's store.
 */
class ViewModelFactory : () -> Any {
	/**
	 * Selects the branch in invoke: 0 to 18 and 20 to 22 each have a branch of their own, and
	 * every other value goes to the else branch.
	 */
	val kind: Int
	/**
	 * This is a fragment in most branches and the activity itself in kinds 2 and 20; every branch
	 * takes its Koin scope from it.
	 */
	val target: Any
	/**
	 * In fragment branches this is an owner object whose fragment leads to the hosting activity;
	 * in kinds 2 and 20 it is the parameters object.
	 */
	val producer: Any

	/**
	 * Used for every kind; producer is the function-typed argument, stored as Any and
	 * cast per branch.
	 */
	constructor(target: Any, producer: () -> Any?, kind: Int) {
		this.kind = kind
		this.target = target
		this.producer = producer
	}

	/**
	 * Each view-model branch reads the store and extras from the owner's requireActivity(); only
	 * the scope is derived from the fragment passed as target.
	 */
	override fun invoke(): Any {
		// The casts run here, so a kind paired with the wrong target or producer type fails with
		// ClassCastException only when the view model is first requested. requireActivity throws
		// IllegalStateException if the owner's fragment is not attached, so invoke must run after
		// attachment.
		return when (kind) {
			// Kinds 0 and 1 share owner and target types and differ only in the class they
			// resolve.
			0 -> {
				val activity = (producer as PairActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimHeliumPairFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				// With a null key and qualifier the store keys the instance by class, so each
				// request for this class against the same activity store returns one object.
				resolveViewModel(ClaimWifiScanViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			1 -> {
				val activity = (producer as PairActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimHeliumPairFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				// ClaimHeliumViewModel, ClaimPulseViewModel and ClaimWifiViewModel are import
				// aliases of app.mivator.ClaimDeviceViewModel, so every branch that names any of
				// them gets the same instance within one activity.
				resolveViewModel(ClaimHeliumViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			2 -> {
				val activity = target as RewardDetailsActivity
				val viewModelStore = activity.viewModelStore
				val extras = activity.defaultViewModelCreationExtras
				val scope = activity.getKoinScope()
				resolveViewModel(
					RewardDetailsViewModel::class,
					viewModelStore, null,
					extras,
					null,
					scope,
					producer as RewardDetailsParameters
				)
			}
			3 -> {
				// The owner's fragment must be a RewardSplitDialogFragment, or the cast throws.
				val activity = ((producer as ActivityOwnerProducer).fragment as RewardSplitDialogFragment).requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as RewardSplitDialogFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				// This passes no parameters, so it returns the instance that kind 2 created in the
				// host activity's store; if none exists yet, it creates one without parameters.
				resolveViewModel(RewardDetailsViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			4 -> {
				// Follows the same pattern as kind 3, here for ClaimHeliumResetFragment and the
				// shared claim view model.
				val activity = ((producer as ActivityOwnerProducer).fragment as ClaimHeliumResetFragment).requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimHeliumResetFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimHeliumViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			// Kinds 5, 6 and 7 use the same owner and target and differ only in class: claim,
			// location and result view models, each held separately in one activity store.
			5 -> {
				val activity = (producer as ResultActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimHeliumResultFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimHeliumViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			6 -> {
				val activity = (producer as ResultActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimHeliumResultFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimLocationViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			7 -> {
				val activity = (producer as ResultActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimHeliumResultFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(HeliumResultViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			// Kinds 8 to 11 share a LocationActivityOwner and a ClaimLocationFragment. Kinds 9, 10
			// and 11 name aliases of one class and so yield the same instance, while kind 8 yields
			// the location view model.
			8 -> {
				val activity = (producer as LocationActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimLocationFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimLocationViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			9 -> {
				val activity = (producer as LocationActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimLocationFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimHeliumViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			10 -> {
				val activity = (producer as LocationActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimLocationFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimWifiViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			11 -> {
				val activity = (producer as LocationActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimLocationFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimPulseViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			// ClaimingCodeActivityOwner exposes a fragment that needs no cast, unlike in kinds 13
			// to 15.
			12 -> {
				val activity = (producer as ClaimingCodeActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimPulseClaimingCodeFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimPulseViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			13 -> {
				// Kinds 13 and 14 go through ActivityOwnerProducer and cast its fragment to the
				// target's own type before they read the activity.
				val activity = ((producer as ActivityOwnerProducer).fragment as ClaimPulseManualDetailsFragment).requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimPulseManualDetailsFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimPulseViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			14 -> {
				val activity = ((producer as ActivityOwnerProducer).fragment as ClaimPulsePrepareGatewayFragment).requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimPulsePrepareGatewayFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimPulseViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			15 -> {
				// This branch uses FragmentOwnerProducer, and its fragment is cast to
				// ClaimPulseRebootFragment just as target is.
				val activity = ((producer as FragmentOwnerProducer).fragment as ClaimPulseRebootFragment).requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimPulseRebootFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimPulseViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			// Kinds 16 and 17 name different aliases of the same class and so return one instance,
			// while kind 18 returns the location view model from the same store.
			16 -> {
				val activity = (producer as ClaimResultActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimResultFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimWifiViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			17 -> {
				val activity = (producer as ClaimResultActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimResultFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimPulseViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			18 -> {
				val activity = (producer as ClaimResultActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimResultFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimLocationViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			20 -> {
				// This is the counterpart of kind 2 for ClaimWifiActivity. ClaimWifiParameters
				// apply only if this call creates the claim view model, and fragment branches that
				// later resolve that class in this activity receive this instance.
				val activity = target as ClaimWifiActivity
				val viewModelStore = activity.viewModelStore
				val extras = activity.defaultViewModelCreationExtras
				val scope = activity.getKoinScope()
				resolveViewModel(
					ClaimWifiViewModel::class,
					viewModelStore, null,
					extras,
					null,
					scope,
					producer as ClaimWifiParameters
				)
			}
			21 -> {
				// Uses FragmentOwnerProducer with its fragment cast to
				// ClaimWifiConnectWifiFragment.
				val activity = ((producer as FragmentOwnerProducer).fragment as ClaimWifiConnectWifiFragment).requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimWifiConnectWifiFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimWifiViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			22 -> {
				val activity = (producer as ManualDetailsActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimWifiManualDetailsFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimWifiViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
			else -> {
				// Every unmatched kind lands here and needs a PrepareGatewayActivityOwner producer
				// and a ClaimWifiPrepareGatewayFragment target; any other pair of types throws
				// ClassCastException.
				val activity = (producer as PrepareGatewayActivityOwner).fragment.requireActivity()
				val viewModelStore = activity.viewModelStore
				val fragment = target as ClaimWifiPrepareGatewayFragment
				val extras = activity.defaultViewModelCreationExtras
				val scope = fragment.getKoinScope()
				resolveViewModel(ClaimWifiViewModel::class, viewModelStore, null, extras, null, scope, null)
			}
		}
	}
}
