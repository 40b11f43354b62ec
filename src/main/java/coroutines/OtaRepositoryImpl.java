package coroutines;

/**
 * Holds the OtaUpdater given at construction. The field never changes.
 */
public final class OtaRepositoryImpl implements OtaRepository {
    public final OtaUpdater delegate;

    public OtaRepositoryImpl(OtaUpdater updater) {
        this.delegate = updater;
    }

} // end of OtaRepositoryImpl
