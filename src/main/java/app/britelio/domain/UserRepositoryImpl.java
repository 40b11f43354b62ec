package app.britelio.domain;

import data.UserDataSource;

public final class UserRepositoryImpl implements UserRepository {
    public final UserDataSource source;

    /**
     * Keeps the given data source; the final field is assigned once.
     */
    public UserRepositoryImpl(UserDataSource userDataSource) {
        this.source = userDataSource;
    }
}
