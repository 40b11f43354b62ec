package coroutines;

import app.firmware.update.SourceRepository;

/**
 * Holds the SourceRepository given at construction. The field never changes.
 */
public final class CallbackHolder implements RepositoryCallback {
    public final SourceRepository delegate;

    public CallbackHolder(SourceRepository sourceRepository) {
        this.delegate = sourceRepository;
    }

} // end of CallbackHolder
