/*
 * Three constants; only SBS carries the wb.a_2 annotation.
 */
package b9;

public enum a_2 {
    GEOCODING,
    @wb.a_2 SBS,
    SEARCH_BOX
}
