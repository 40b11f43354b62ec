/*
 * Implements AlertStore by keeping the given AlertDataSource in a public final field, adding no
 * behavior.
 */
package app.britelio.domain;

import data.AlertDataSource;

public final class AlertRepositoryImpl implements AlertStore {
    public final AlertDataSource source;

    public AlertRepositoryImpl(AlertDataSource alertDataSource) {
        this.source = alertDataSource;
    }
}
