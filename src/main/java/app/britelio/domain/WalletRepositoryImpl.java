/*
 * Implements WalletRepository by keeping the WalletDataSource passed in; it adds no behavior of
 * its own.
 */
package app.britelio.domain;

import data.WalletDataSource;

public final class WalletRepositoryImpl implements WalletRepository {
    public final WalletDataSource source;

    public WalletRepositoryImpl(WalletDataSource walletDataSource) {
        this.source = walletDataSource;
    }
}
