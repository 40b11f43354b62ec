/*
 * Declares no members, so it serves only as a type to implement.
 */
package app.britelio.domain;

public interface ReportStore {
}
