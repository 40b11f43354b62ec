package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import app.model.SeverityLevel;

import app.util.MessageCards;

import wb.s_2;

public final class MessageFormatAction implements e_2 {
    public final String title;
    public final String message;
    public final String actionText;
    public final SeverityLevel severity;
    public final a_2 action;

    /**
     * The changed argument is not stored.
     */
    public MessageFormatAction(String title, String message, String actionText, SeverityLevel severity, a_2 action, int changed) {
        this.title = title;
        this.message = message;
        this.actionText = actionText;
        this.severity = severity;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // A fixed 1 goes through Q.b_2.u rather than any stored flags.
        MessageCards.MessageCard(this.title, this.message, this.actionText, this.severity, this.action, composer, Q.b_2.u(1));
        return s_2.a;
    }
}
