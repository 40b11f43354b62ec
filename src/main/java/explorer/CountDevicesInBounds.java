package explorer;

import androidx.lifecycle.G_2;

import com.britelio.data.models.PublicHex;
import com.britelio.ui.explorer.ExplorerData;

import java.util.List;

/**
 * Sums the device counts of public hexes whose centres fall inside a latitude and longitude box,
 * then posts the total to deviceCount.
 */
public final class CountDevicesInBounds extends Cb.j_2 implements Lb.e_2 {
    public final double latMax;

    public final double latMin;
    public final double lonMax;
    public final double lonMin;

    public final ExplorerViewModel viewModel;

    @Override
    public final Ab.e_2 create(Object value, Ab.e_2 continuation) {
        return new CountDevicesInBounds(this.viewModel, this.latMin, this.latMax, this.lonMin, this.lonMax, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy at once. Its result is discarded and Unit is always returned.
        CountDevicesInBounds lambda = (CountDevicesInBounds) create(scope, (Ab.e_2) completion);
        wb.s_2 unit = wb.s_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        G4.a_2.e(outcome);
        G_2<Integer> countData = this.viewModel.deviceCount;
        int sum = 0;
        ExplorerData result = (ExplorerData) this.viewModel.explorerData.d();
        if (result != null) {
            List publicHexes = result.getPublicHexes();
            if (publicHexes != null) {
                for (Object next : publicHexes) {
                    PublicHex publicHex = (PublicHex) next;
                    Integer count;
                    // Bounds are inclusive on all four sides. A null device count adds nothing.
                    // When lonMin exceeds lonMax, no hex matches.
                    if (latMin <= publicHex.getCenter().getLat() && publicHex.getCenter().getLat() <= latMax && lonMin <= publicHex.getCenter().getLon() && publicHex.getCenter().getLon() <= lonMax && (count = publicHex.getDeviceCount()) != null) {
                        sum += count.intValue();
                    }
                }
            }
        }
        // With no data or no hex list, 0 is posted. Example: two hexes inside with counts 3 and
        // null post 3.
        countData.f(new Integer(sum));
        return wb.s_2.a;
    }

    /**
     * Arguments run latMin, latMax, lonMin, lonMax, which is not the field order. create passes
     * them in this order.
     */
    public CountDevicesInBounds(ExplorerViewModel explorerViewModel, double latMin, double latMax, double lonMin, double lonMax, Ab.e_2 continuation) {
        super(2, continuation);
        this.viewModel = explorerViewModel;
        this.latMin = latMin;
        this.latMax = latMax;
        this.lonMin = lonMin;
        this.lonMax = lonMax;
    }

} // end of CountDevicesInBounds
