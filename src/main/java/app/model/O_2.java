/*
 * Extends U_2 and m_2 with f, which takes a value and returns a boolean, and with c.
 */
package app.model;

public interface O_2 extends U_2, m_2 {
    boolean f(Object value);

    void c();
}
