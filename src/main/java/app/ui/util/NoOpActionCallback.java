/*
 * Action whose execute does nothing, for callers that require an action.
 */
package app.ui.util;

import actions.Action;

public final class NoOpActionCallback implements Action {
    @Override // actions.Action
    public final void execute() {
    }
}
