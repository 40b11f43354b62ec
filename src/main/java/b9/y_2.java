/*
 * Thread factory whose kind sets the thread name: 0 gives "SearchEngine executor", and any other
 * value gives "Global DataProviderRegistry executor".
 */
package b9;

import java.util.concurrent.ThreadFactory;

public final class y_2 implements ThreadFactory {
    public final int a;
    public y_2(int kind) {
        a = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Each call creates a new unstarted thread with the fixed name, so threads from one
        // factory share that name.
        switch (a) {
            case 0: return new Thread(runnable, "SearchEngine executor");
            default: return new Thread(runnable, "Global DataProviderRegistry executor");
        }
    }
}
