/*
 * Passes its RequestContext to BaseRequest and also keeps it as the public field request.
 */
package app.geocoding;

import app.requests.RequestContext;

public final class ReverseGeocodingRequest extends BaseRequest
{
	public final RequestContext request;

	public ReverseGeocodingRequest(RequestContext context)
	{
		super(context);
		request = context;
	}
}
