package app.claim

import O4.E_2
import app.di.InjectedDependency
import com.britelio.ui.mivator.pulse.claimingcode.ClaimPulseClaimingCodeFragment

class FragmentLazyProvider(private val fragment: ClaimPulseClaimingCodeFragment, private val mode: Int): () -> Any? {
    override operator fun invoke(): Any? { return when (mode) {
        // Mode 0 builds the view model; any other mode resolves InjectedDependency.
        0 -> fragment.createViewModel()
        else -> E_2.b(fragment).b(null, null, InjectedDependency::class)
    }}
}
