/*
 * Four match modes, as plain constants with no fields or behaviour.
 */
package text.match;

public enum MatchMode {
    WHOLE_STRING, PREFIX, CAPACITY, EXTRACTED_VALUE_CAPACITY;
    private MatchMode() {}
}
