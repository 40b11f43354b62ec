/*
 * Sums the device counts of public hexes whose centre lies inside a latitude and longitude box,
 * and posts the total to the view model's deviceCount LiveData. The box is fixed at construction;
 * create copies it into a new instance, which invoke runs at once before returning Unit. All four
 * bounds are inclusive.
 */
package explorer;

import androidx.lifecycle.MutableLiveData;

import com.britelio.data.models.PublicHex;
import com.britelio.ui.explorer.ExplorerData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CountDevicesInBounds extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double latMax;

    public final double latMin;
    public final double lonMax;
    public final double lonMin;

    public final ExplorerViewModel viewModel;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountDevicesInBounds(this.viewModel, this.latMin, this.latMax, this.lonMin, this.lonMax, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CountDevicesInBounds lambda = (CountDevicesInBounds) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        MutableLiveData<Integer> countData = this.viewModel.deviceCount;
        // Stays 0 when the data or its hex list is null, so 0 is still posted.
        int sum = 0;
        ExplorerData result = (ExplorerData) this.viewModel.explorerData.getValue();
        if (result != null) {
            List publicHexes = result.getPublicHexes();
            if (publicHexes != null) {
                for (Object next : publicHexes) {
                    PublicHex publicHex = (PublicHex) next;
                    Integer count;
                    // Example: with latitude 10 to 20 and longitude 5 to 6, a hex centred at (20,
                    // 5.5) with count 3 adds 3, while one at latitude 20.1 or one with a null
                    // count adds nothing.
                    if (latMin <= publicHex.getCenter().getLat() && publicHex.getCenter().getLat() <= latMax && lonMin <= publicHex.getCenter().getLon() && publicHex.getCenter().getLon() <= lonMax && (count = publicHex.getDeviceCount()) != null) {
                        sum += count.intValue();
                    }
                }
            }
        }
        countData.postValue(Integer.valueOf(sum));
        return Unit.INSTANCE;
    }

    /**
     * Each min must not exceed its max; otherwise that range matches no hex and the total posted
     * is 0.
     */
    public CountDevicesInBounds(ExplorerViewModel explorerViewModel, double latMin, double latMax, double lonMin, double lonMax, Continuation continuation) {
        super(2, continuation);
        this.viewModel = explorerViewModel;
        this.latMin = latMin;
        this.latMax = latMax;
        this.lonMin = lonMin;
        this.lonMax = lonMax;
    }

} // end of CountDevicesInBounds
