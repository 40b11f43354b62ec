/*
 * Runnable that either runs its task directly or passes it to one of three static methods of the
 * Mapbox threading and renderer classes. The kind chosen at construction selects which one.
 */
package app.ui.util;

import functions.NoArgFunction;

import com.mapbox.maps.renderer.RenderHandlerThread;
import com.mapbox.maps.threading.AnimationThreadController;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final NoArgFunction task;

    public MainThreadTask(int kind, NoArgFunction task) {
        this.kind = kind;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 runs the task on whatever thread calls run.
            case 0:
                this.task.invoke();
                return;
            case 1:
                AnimationThreadController.b(this.task);
                return;
            case 2:
                AnimationThreadController.a(this.task);
                return;
            // Every kind above 2 goes to RenderHandlerThread.
            default:
                RenderHandlerThread.a(this.task);
                return;
        }
    }
}
