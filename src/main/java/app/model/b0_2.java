/*
 * Three sharing commands; f0_2 tells START apart from the other two.
 */
package app.model;

public enum b0_2 {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
