/*
 * Coroutine body that turns the view model's current ExplorerData hexes into polygons for one
 * MapLayer and posts the result to the polygons LiveData. invoke makes a fresh instance through
 * create, runs it at once and returns Unit. The list is written onto the ExplorerData first and
 * then read back from it, so the posted value is whatever that object holds after
 * setPolygonsToDraw.
 */
package explorer;

import com.britelio.data.models.PublicHex;
import com.britelio.ui.explorer.ExplorerData;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import map.PolygonFactory;

public final class BuildPolygonsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExplorerViewModel viewModel;

    public final MapLayer mode;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BuildPolygonsSuspend(this.viewModel, this.mode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BuildPolygonsSuspend lambda = (BuildPolygonsSuspend) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ArrayList arrayList;
        ResultKt.throwOnFailure(outcome);
        // A null snapshot skips the build, and null is posted.
        ExplorerData result = (ExplorerData) this.viewModel.explorerData.getValue();
        if (result != null) {
            List<PublicHex> publicHexes = result.getPublicHexes();
            if (publicHexes != null) {
                arrayList = PolygonFactory.createPolygons(publicHexes, this.mode);
            } else {
                // A missing hex list still gives an empty list, not null.
                arrayList = new ArrayList();
            }
            result.setPolygonsToDraw(arrayList);
        }
        List polygonsToDraw = result != null ? result.getPolygonsToDraw() : null;
        // postValue hands the list to observers on the main thread.
        this.viewModel.polygons.postValue(polygonsToDraw);
        return Unit.INSTANCE;
    }

    public BuildPolygonsSuspend(ExplorerViewModel explorerViewModel, MapLayer mapLayer, Continuation continuation) {
        super(2, continuation);
        this.viewModel = explorerViewModel;
        this.mode = mapLayer;
    }

} // end of BuildPolygonsSuspend
