/*
 * Marker interface over l_2 that declares no members of its own.
 */
package app.model;

public interface U_2 extends l_2 {
}
