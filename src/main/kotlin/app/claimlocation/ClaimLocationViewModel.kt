package app.claimlocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britelio.data.models.Location

/** Where the station being claimed stands; [onFourthPage] tells the location page it is shown. */
class ClaimLocationViewModel : ViewModel() {
    var location = Location(0.0, 0.0)
    val onFourthPage = MutableLiveData<Boolean>()
}
