/*
 * Four constants, BASIC, PHOTOS, VENUE and VISIT, with no fields.
 */
package b9;

public enum c_2 {
    BASIC,
    PHOTOS,
    VENUE,
    VISIT
}
