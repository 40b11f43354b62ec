/*
 * Joins h0_2 and O_2 without adding any members of its own.
 */
package app.model;

public interface P_2 extends h0_2, O_2 {
}
