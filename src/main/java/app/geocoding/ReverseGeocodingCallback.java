/*
 * Adapts a search callback to a suspended reverse-geocoding request, and both callbacks end by
 * resuming the request's continuation with an ApiSuccess or ApiError. Errors are split two ways:
 * cancellation is logged at debug level and mapped to CancellationError, and any other failure is
 * logged with the exception and mapped to GeocodingError(0). Results are converted to
 * GeocodedLocation objects, and only the first becomes the success value.
 */
package app.geocoding;

import kotlinx.coroutines.CancellableContinuation;

import java.util.Objects;

import app.deeplinks.PendingReverseGeocoding;

import timber.log.Timber;

import com.mapbox.search.ResponseInfo;
import com.mapbox.search.SearchCallback;

import kotlin.collections.CollectionsKt;

import com.mapbox.search.result.SearchResult;

import com.britelio.data.models.ApiError;

import com.britelio.data.models.ApiSuccess;

import app.errors.GeocodingError;

import app.locations.GeocodedLocation;

import com.mapbox.search.common.SearchCancellationException;

import com.mapbox.geojson.Point;
import com.britelio.data.models.CancellationError;

import java.util.ArrayList;
import java.util.List;

public final class ReverseGeocodingCallback implements SearchCallback
{
	public final PendingReverseGeocoding request;

	public ReverseGeocodingCallback(PendingReverseGeocoding request)
	{
		this.request = request;
	}

	public final void onError(Exception ex)
	{
		boolean flag = ex instanceof SearchCancellationException;
		// The continuation is held loosely typed on the request and cast here; the ApiError built
		// below is the object handed to resumeWith.
		CancellableContinuation<GeocodedLocation> cancellationcontinuation = (CancellableContinuation<GeocodedLocation>) request.continuation;
		Point point = request.point;
		Object obj;
		if (flag)
		{
			Timber.d((new StringBuilder()).append("Search was cancelled due to new point [point=").append(point).append("]").toString());
			obj = new ApiError(CancellationError.INSTANCE);
		} 
		else
		{
			Timber.e(ex, (new StringBuilder()).append("Reverse Geocoding failure [point=").append(point).append("]").toString());
			obj = new ApiError(new GeocodingError(0));
		}
		cancellationcontinuation.resumeWith(obj);
	}

	public final void onResults(List results, ResponseInfo responseInfo)
	{
		Iterable iterable = (Iterable) results;
		// Capacity is the input size when results is a Collection, otherwise 10; each SearchResult
		// is mapped in list order.
		Object obj = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (SearchResult element : (List<SearchResult>) iterable)
		{
			((ArrayList) obj).add(new GeocodedLocation(element));
		}
		results = (List) obj;
		// A null responseInfo throws here, before the continuation is resumed.
		Objects.requireNonNull(responseInfo);
		Object obj1;
		// For example, three results resume with the first mapped location, while an empty list
		// takes the GeocodingError(0) branch.
		GeocodedLocation first = (GeocodedLocation) CollectionsKt.firstOrNull(results);
		if (first != null)
			obj1 = new ApiSuccess(first);
		else
		{
			obj1 = new ApiError(new GeocodingError(0));
		}
		((CancellableContinuation<GeocodedLocation>) request.continuation).resumeWith(obj1);
	}
}
