/*
 * Declares no members; ForecastRepositoryImpl implements it without adding methods.
 */
package app.britelio.domain;

public interface ForecastStore {
}
