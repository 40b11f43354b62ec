package app.geocoding;

import app.coroutines.CancellableContinuation;

import app.util.AppUtils;

import app.deeplinks.DeepLinkRouterBinding;

import app.logging.Logger;

import app.params.ParamName;

import xb.CollectionUtils;

import app.collections.ListUtils;

import app.model.GeocodingFeature;

import app.api.ApiError;

import app.api.ApiSuccess;

import app.errors.GeocodingError;

import app.locations.GeocodedLocation;

import callbacks.CancelledException;

import com.mapbox.geojson.Point;
import com.britelio.data.models.CancellationError;

import java.util.ArrayList;
import java.util.List;

public final class ReverseGeocodingCallback
{
	public final DeepLinkRouterBinding continuation;

	public ReverseGeocodingCallback(DeepLinkRouterBinding continuation)
	{
		this.continuation = continuation;
	}

	/**
	 * Both branches resume the waiting continuation with an ApiError, so a failure never leaves
	 * the caller suspended.
	 */
	public final void onFailure(Exception ex)
	{
		DeepLinkRouterBinding binding = continuation;
		DeepLinkRouterBinding pending = binding;
		boolean flag = ex instanceof CancelledException;
		CancellableContinuation<GeocodedLocation> cancellationcontinuation = (CancellableContinuation<GeocodedLocation>) pending.continuation;
		Point point = (Point) pending.point;
		Object obj;
		// Cancellation is logged at debug level only and reported as CancellationError, so callers
		// can tell it apart from a real geocoding failure.
		if (flag)
		{
			Logger.INSTANCE.debug((new StringBuilder()).append("Search was cancelled due to new point [point=").append(point).append("]").toString());
			obj = new ApiError(CancellationError.INSTANCE);
		} 
		else
		{
			Logger.INSTANCE.Error(ex, (new StringBuilder()).append("Reverse Geocoding failure [point=").append(point).append("]").toString());
			obj = new ApiError(new GeocodingError(0));
		}
		cancellationcontinuation.resumeWith(obj);
	}

	/**
	 * Converts every feature but resumes with only the first. An empty list resumes with the same
	 * GeocodingError(0) as a non-cancellation failure.
	 */
	public final void onSuccess(List feature, ParamName paramName)
	{
		Iterable iterable = (Iterable) feature;
		Object obj = new ArrayList(CollectionUtils.capacityFor(iterable, 10));
		for (GeocodingFeature element : (List<GeocodingFeature>) iterable)
		{
			((ArrayList) obj).add(new GeocodedLocation(element));
		}
		feature = (List) obj;
		AppUtils.toDeviceModel(paramName);
		DeepLinkRouterBinding binding = continuation;
		Object obj1;
		DeepLinkRouterBinding pending = binding;
		GeocodedLocation first = (GeocodedLocation) ListUtils.firstOrNull(feature);
		if (first != null)
			obj1 = new ApiSuccess(first);
		else
		{
			obj1 = new ApiError(new GeocodingError(0));
		}
		((CancellableContinuation<GeocodedLocation>) pending.continuation).resumeWith(obj1);
	}
}
