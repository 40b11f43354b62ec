/*
 * Wraps a single object, either a location provider or a search engine, chosen by which
 * constructor is called. Callers read it back through the untyped service field and must cast it.
 */
package mapbox.search.setup

import com.mapbox.common.EventsService
import com.mapbox.common.location.LocationProvider
import com.mapbox.search.internal.bindgen.SearchEngineInterface
import error.TimeFormatProvider
import providers.UuidProvider
import telemetry.TelemetryConfig

// Only the given provider or search engine is kept; the other arguments are not used.
internal class ServiceHolder {
    /**
     * Holds a LocationProvider or a SearchEngineInterface; the static type does not say which.
     */
    val service: Any

    constructor(
        eventsService: EventsService,
        telemetryConfig: TelemetryConfig,
        providerHolder: ServiceHolder,
        locationProvider: LocationProvider,
    ) {
        service = locationProvider
    }

    constructor(
        uuidProvider: UuidProvider,
        service: SearchEngineInterface,
        telemetryConfig: TelemetryConfig,
        formattedTimeProvider: TimeFormatProvider,
    ) {
        this.service = service
    }
}
