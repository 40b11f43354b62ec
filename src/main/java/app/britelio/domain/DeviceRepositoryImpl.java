/*
 * Implements DeviceRepository around the DeviceDataSource it is given, exposed as a public final
 * field.
 */
package app.britelio.domain;

import data.DeviceDataSource;

public final class DeviceRepositoryImpl implements DeviceRepository {
    public final DeviceDataSource source;

    public DeviceRepositoryImpl(DeviceDataSource deviceDataSource) {
        this.source = deviceDataSource;
    }
}
