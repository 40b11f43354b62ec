/*
 * Packs several no-argument actions for a claim-result fragment into one Function0 class, picked
 * by the kind index fixed at construction. Kind 0 reads a DeviceType from the fragment's arguments
 * under the key "device_type" and stores it on the fragment.
 */
package claimresult;

import android.os.Bundle;
import android.os.Parcelable;

import app.core.BuildInfo;
import androidx.core.os.BundleCompat;

import com.britelio.ui.mivator.result.ClaimResultFragment;

import kotlin.jvm.functions.Function0;

import ui.wallet.DeviceType;

import kotlin.Unit;

/**
 * Runs one of several fragment actions, picked by the constructor index; any index other than 0
 * returns the fragment's requireActivity().
 */
public final class ClaimResultAction implements Function0 {
    public final int kind;
    public final ClaimResultFragment fragment;

    public ClaimResultAction(ClaimResultFragment claimResultFragment, int i) {
        this.kind = i;
        this.fragment = claimResultFragment;
    }

    @Override
    public final Object invoke() {
        Object value;
        ClaimResultFragment claimResultFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Bundle bundle = claimResultFragment.getArguments();
                if (bundle != null) {
                    // On SDK 33 and later the typed BundleCompat lookup is used. Below 33 the
                    // untyped getParcelable is used, and any value that is not a DeviceType is
                    // turned into null.
                    if (BuildInfo.sdkVersion >= 33) {
                        value = (DeviceType) BundleCompat.getParcelable(bundle, "device_type", DeviceType.class);
                    } else {
                        Parcelable parcelable = bundle.getParcelable("device_type");
                        if (!(parcelable instanceof DeviceType)) {
                            parcelable = null;
                        }
                        value = (DeviceType) parcelable;
                    }
                    DeviceType deviceType = (DeviceType) value;
                    // A missing key, missing arguments or a wrong type leaves the fragment's
                    // current deviceType as it was rather than clearing it.
                    if (deviceType != null) {
                        claimResultFragment.deviceType = deviceType;
                    }
                }
                // Kind 0 returns Unit because its only effect is the assignment on the fragment.
                return Unit.INSTANCE;
            case 1:
                return claimResultFragment.requireActivity();
            case 2:
                return claimResultFragment.requireActivity();
            default:
                return claimResultFragment.requireActivity();
        }
    }
}
