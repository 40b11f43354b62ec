/*
 * Two constants, DISTANCE and SCORE, with no fields.
 */
package b9;

public enum q_2 {
    DISTANCE,
    SCORE
}
