package explorer;

import com.britelio.data.models.PublicHex;
import com.britelio.ui.explorer.ExplorerData;

import java.util.ArrayList;
import java.util.List;

import map.PolygonFactory;

/**
 * Builds polygons for the chosen layer from the current explorer data and posts them to polygons.
 */
public final class BuildPolygonsSuspend extends Cb.j_2 implements Lb.e_2 {
    public final ExplorerViewModel viewModel;

    public final MapLayer mode;

    @Override
    public final Ab.e_2 create(Object value, Ab.e_2 continuation) {
        return new BuildPolygonsSuspend(this.viewModel, this.mode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BuildPolygonsSuspend lambda = (BuildPolygonsSuspend) create(scope, (Ab.e_2) completion);
        wb.s_2 unit = wb.s_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ArrayList arrayList;
        G4.a_2.e(outcome);
        ExplorerData result = (ExplorerData) this.viewModel.explorerData.d();
        // With no data, nothing is stored and null is posted. With data but no hex list, an empty
        // list is stored and posted.
        if (result != null) {
            List<PublicHex> publicHexes = result.getPublicHexes();
            if (publicHexes != null) {
                Object instance = PolygonFactory.INSTANCE;
                arrayList = PolygonFactory.createPolygons(publicHexes, this.mode);
            } else {
                arrayList = new ArrayList();
            }
            // Stored on the data first and read back for posting, so the data and the posted list
            // always agree.
            result.setPolygonsToDraw(arrayList);
        }
        List polygonsToDraw = result != null ? result.getPolygonsToDraw() : null;
        this.viewModel.polygons.f(polygonsToDraw);
        return wb.s_2.a;
    }

    public BuildPolygonsSuspend(ExplorerViewModel explorerViewModel, MapLayer mapLayer, Ab.e_2 continuation) {
        super(2, continuation);
        this.viewModel = explorerViewModel;
        this.mode = mapLayer;
    }

} // end of BuildPolygonsSuspend
