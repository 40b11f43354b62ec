/*
 * Pair of durations, a fixed cache duration and a changeable stale duration, built by copying,
 * from defaults, or from explicit values.
 */
package app.ordering;

import fetch.RemoteConfigFetcher;

public final class TimeInterval {
    public final long cacheDuration;
    public long staleDuration;

    public TimeInterval(TimeInterval other) {
        this.cacheDuration = other.cacheDuration;
        this.staleDuration = other.staleDuration;
    }

    /**
     * Defaults to a cache duration of 60 and a stale duration read from the fetcher's static
     * default when this object is built.
     */
    public TimeInterval() {
        this.cacheDuration = 60L;
        this.staleDuration = RemoteConfigFetcher.defaultStaleDuration;
    }

    /**
     * Both durations are stored exactly as given.
     */
    public TimeInterval(int flags, long cacheDuration, long staleDuration) {
        this.cacheDuration = cacheDuration;
        this.staleDuration = staleDuration;
    }
}
