/*
 * Marker interface with no members; AlertRepositoryImpl implements it.
 */
package app.britelio.domain;

public interface AlertStore {
}
