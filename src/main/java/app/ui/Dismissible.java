/*
 * One-method callback for reacting to a dismissal.
 */
package app.ui;

public interface  Dismissible {
    void onDismiss();
}
