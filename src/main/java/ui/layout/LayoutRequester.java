/*
 * Single-method callback for anything that can request a new layout.
 */
package ui.layout;

public interface LayoutRequester {
    void requestLayout();
}
