package app.fragmentowner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** Gives the activity of [fragment], whose store holds the view models a claim flow's pages share. */
class FragmentOwnerProducer(val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
