/*
 * Lets a ClaimPulseClaimingCodeFragment defer work behind a plain function: each invoke either
 * creates the fragment's view model or resolves ResourceProvider from its Koin scope, chosen by
 * mode.
 */
package app.claim

import app.core.ResourceProvider
import org.koin.android.ext.android.getKoinScope
import com.britelio.ui.mivator.pulse.claimingcode.ClaimPulseClaimingCodeFragment

class FragmentLazyProvider(private val fragment: ClaimPulseClaimingCodeFragment, private val mode: Int): () -> Any? {
    /**
     * No result is kept here, so every invoke repeats the call.
     */
    override operator fun invoke(): Any? { return when (mode) {
        // Mode 0 builds the view model; any other mode resolves ResourceProvider.
        0 -> fragment.createViewModel()
        else -> fragment.getKoinScope().get<ResourceProvider>(ResourceProvider::class, null, null)
    }}
}
