/*
 * Implements SettingsRepository by holding the SettingsStore given at construction; it declares no
 * methods, so callers reach the store through the public source field.
 */
package app.britelio.domain;

import data.SettingsLocalSource;
import data.SettingsRemoteSource;
import data.SettingsStore;

public final class SettingsRepositoryImpl implements SettingsRepository {
    public final SettingsStore source;

    public SettingsRepositoryImpl(SettingsLocalSource settingsLocalSource, SettingsRemoteSource settingsRemoteSource, SettingsStore settingsStore) {
        this.source = settingsStore;
    }
}
