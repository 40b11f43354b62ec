/*
 * Implements ForecastSource by holding the ForecastLocalSource it is given; it declares no
 * methods.
 */
package app.britelio.domain;

import data.ForecastLocalSource;

public final class ForecastRepositoryWrapper implements ForecastSource {
    public final ForecastLocalSource source;

    public ForecastRepositoryWrapper(ForecastLocalSource forecastLocalSource) {
        this.source = forecastLocalSource;
    }
}
