/*
 * Runs one of many small deferred actions, chosen by an integer kind, against a payload that each
 * branch casts to the type it expects; a payload of the wrong type throws ClassCastException.
 * Side-effect kinds return Unit; these include navigating to the start screen, refreshing view
 * models, showing the pro promotion dialog and paging the rewards list. Other kinds build Koin
 * parameter holders from the payload's intent extras, reading the "device" parcelable through a
 * typed lookup on API 33 and later and an untyped one below. The remaining kinds return the
 * payload as is, run it as a Runnable, or call it as a Callable.
 */
package app.sqlite

import analytics.bridge.AnalyticsEvent
import android.os.Build
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import com.britelio.ui.mivator.helium.result.ClaimHeliumResultFragment
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.TimelineReward
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.ProPromotionDialogFragment
import com.britelio.ui.deleteaccount.DeleteAccountActivity
import com.britelio.ui.devicedetails.rewards.RewardsFragment
import com.britelio.ui.devicehistory.HistoryActivity
import com.britelio.ui.devicehistory.HistoryChartsFragment
import com.britelio.ui.devicehistory.HistoryViewModel
import com.britelio.ui.explorer.ExplorerActivity
import com.britelio.ui.explorer.ExplorerMapFragment
import com.britelio.ui.networkstats.NetworkStatsActivity
import com.britelio.ui.photoverification.intro.PhotoVerificationIntroActivity
import com.britelio.ui.photoverification.upload.PhotoUploadActivity
import com.britelio.ui.rewardboosts.RewardBoostActivity
import com.britelio.ui.rewardslist.RewardsListActivity
import devices.DevicesViewModel
import explorer.ExplorerMapTask
import kotlinx.coroutines.launch
import navigation.DeepLinkNavigator as Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import rewardslist.RewardsPageLoader
import ui.wallet.Resource
import uistate.RewardTimelineType
import ui.wallet.ResourceStatus as Status
import java.util.concurrent.Callable

/**
 * Deferred action: [kind] selects what to run and [payload] is the object it works on.
 */
class TaskInvoker(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {
    /**
     * Every kind not matched below, such as 2, 8 or 9, falls to the final branch, which requires a
     * Callable payload.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val activity = payload as DeleteAccountActivity
            Navigator.showStartScreen(activity.navigator, activity)
            // The side-effect branches end in Unit so that the when expression still yields a
            // value for the Any? return type.
            Unit
        }

        3 -> {
            (payload as HistoryViewModel).load(false)
            Unit
        }

        // The view model also takes a list and a flag (ViewModelCreator 2): given here, empty and false.
        4 -> parametersOf((payload as RewardsFragment).model.device, emptyList<Any>(), false)

        5 -> {
            (payload as DevicesViewModel).refresh()
            Unit
        }

        6 -> {
            val intent = (payload as HistoryActivity).intent
            val extras = intent.extras
            val device: Parcelable? = if (extras != null) {
                // The untyped path uses a safe cast, so an extra that is not a UIDevice becomes
                // null instead of throwing.
                if (Build.VERSION.SDK_INT >= 33) {
                    BundleCompat.getParcelable(extras, "device", UIDevice::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("device") as? UIDevice
                }
            } else {
                // With no extras at all, parametersOf receives a single null device.
                null
            }
            parametersOf(device)
        }

        7 -> {
            val fragment = payload as HistoryChartsFragment
            // The CTA event is tracked with its source before the dialog is shown; kind 13 does
            // the same with a different source.
            fragment.analytics.trackUserAction(
                AnalyticsEvent.PRO_PROMOTION_CTA.paramValue,
                arrayOf(Pair("source", AnalyticsEvent.LOCAL_HISTORY.paramValue)),
                null
            )
            // The child fragment manager ties the dialog to this fragment, whereas kind 13 uses
            // the activity's manager.
            ProPromotionDialogFragment().show(fragment.childFragmentManager, "ProPromotionDialogFragment")
            Unit
        }

        10 -> {
            (payload as ExplorerActivity).viewModel.refresh()
            Unit
        }

        11 -> {
            val fragment = payload as ExplorerMapFragment
            // Each invocation calls add again with a new ExplorerMapTask, which is built with kind
            // 5 and this fragment.
            fragment.viewModel.callbacks.add(ExplorerMapTask(fragment, 5))
            Unit
        }

        // There is no cast here, so a null payload is returned as null.
        12 -> payload

        13 -> {
            val activity = payload as NetworkStatsActivity
            activity.analytics.trackUserAction(
                AnalyticsEvent.PRO_PROMOTION_CTA.paramValue,
                arrayOf(Pair("source", AnalyticsEvent.LOCAL_NETWORK_STATS.paramValue)),
                null
            )
            ProPromotionDialogFragment().show(activity.supportFragmentManager, "ProPromotionDialogFragment")
            Unit
        }

        18 -> {
            (payload as PhotoVerificationIntroActivity).finish()
            Unit
        }

        21 -> {
            val activity = payload as PhotoUploadActivity
            val intent = activity.intent
            val extras = intent.extras
            val parcelable: Parcelable? = if (extras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    BundleCompat.getParcelable(extras, "device", UIDevice::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("device") as? UIDevice
                }
            } else {
                null
            }
            // Unlike kind 6, a missing or mistyped device is replaced by UIDevice.empty(), so the
            // holder never carries a null device.
            var device = parcelable as UIDevice?
            if (device == null) {
                device = UIDevice.empty()
            }
            val photosIntent = activity.intent
            // The order is device first, then photos; the photos entry is null when the "photos"
            // extra is absent.
            val parameters = arrayListOf<Any?>(
                device,
                if (Build.VERSION.SDK_INT >= 33) {
                    IntentCompat.getParcelableArrayListExtra(photosIntent, "photos", StationPhoto::class.java)
                } else {
                    photosIntent.getParcelableArrayListExtra<Parcelable>("photos")
                }
            )
            ParametersHolder(parameters)
        }

        24 -> {
            val intent = (payload as RewardBoostActivity).intent
            // Safe calls pass a null id when the intent, its extras or the "device_id" key is
            // missing.
            parametersOf(intent?.extras?.getString("device_id"))
        }

        26 -> {
            val fragment = payload as ClaimHeliumResultFragment
            // requireContext throws if the fragment is not attached.
            Navigator.showStartScreen(fragment.navigator, fragment.requireContext())
            Unit
        }

        27 -> {
            val activity = payload as RewardsListActivity
            val model = activity.model
            val deviceId = activity.deviceId
            val hasNextPage = model.hasNextPage
            // A page loads only when more pages exist and none is in flight. LOADING is posted
            // before the loader is launched on the model's dispatcher. If a page is already
            // loading, nothing happens.
            if (hasNextPage && !model.isLoadingPage) {
                model.onPageState.postValue(Resource(Status.LOADING, null, null))
                model.viewModelScope.launch(model.dispatcher, block = RewardsPageLoader(model, deviceId, null))
            } else if (!hasNextPage) {
                val rewards = model.rewards
                rewards.add(TimelineReward(RewardTimelineType.END_OF_LIST, null))
                model.onRewards.postValue(rewards)
            }
            Unit
        }

        28 -> {
            (payload as Runnable).run()
            Unit
        }

        else -> (payload as Callable<*>).call()
    }
}
