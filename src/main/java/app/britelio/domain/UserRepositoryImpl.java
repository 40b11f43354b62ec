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

    /** Signs the user out: the backend ends the session and the stored one is forgotten. */
    public final void logout() {
        this.source.logout();
    }
}
