/*
 * Implements ForecastStore by holding the ForecastRemoteSource it is given; it declares no
 * methods.
 */
package app.britelio.domain;

import data.ForecastRemoteSource;

public final class ForecastRepositoryImpl implements ForecastStore {
    public final ForecastRemoteSource source;

    public ForecastRepositoryImpl(ForecastRemoteSource forecastRemoteSource) {
        this.source = forecastRemoteSource;
    }
}
