/*
 * Stores a title, message, action text, severity and action callback, and on invoke draws them as
 * one MessageCard with the composer it receives. The changed constructor argument and the second
 * invoke argument are both ignored.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.model.SeverityLevel;

import app.util.MessageCards;

import kotlin.Unit;

public final class MessageFormatAction implements Function2 {
    public final String title;
    public final String message;
    public final String actionText;
    public final SeverityLevel severity;
    public final Function0 action;

    public MessageFormatAction(String title, String message, String actionText, SeverityLevel severity, Function0 action, int changed) {
        this.title = title;
        this.message = message;
        this.actionText = actionText;
        // The severity is handed to MessageCard as it is, with no mapping in this class.
        this.severity = severity;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A fixed 1 is passed rather than any stored flags.
        MessageCards.MessageCard(this.title, this.message, this.actionText, this.severity, this.action, composer, 1);
        return Unit.INSTANCE;
    }
}
