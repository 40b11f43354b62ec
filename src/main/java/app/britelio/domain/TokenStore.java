package app.britelio.domain;

/**
 * Declares no members, so it serves only as a type to implement.
 */
public interface TokenStore {
}
