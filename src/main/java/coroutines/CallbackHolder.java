package coroutines;

/**
 * Holds the UpdateCallback given at construction. The field never changes.
 */
public final class CallbackHolder implements RepositoryCallback {
    public final UpdateCallback delegate;

    public CallbackHolder(UpdateCallback sourceRepository) {
        this.delegate = sourceRepository;
    }

} // end of CallbackHolder
