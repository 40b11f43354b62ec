/*
 * Eleven constants, ranging from COUNTRY down to POI and CATEGORY, with no fields.
 */
package b9;

public enum k_2 {
    COUNTRY,
    REGION,
    POSTCODE,
    DISTRICT,
    PLACE,
    LOCALITY,
    NEIGHBORHOOD,
    STREET,
    ADDRESS,
    POI,
    CATEGORY
}
