/*
 * CacheStore that forwards each of its four operations to a CacheDelegate with the same arguments
 * and returns the delegate's result unchanged. The options object is stored with it.
 */
package app.ui.util;

import java.util.Map;

import node.KeyConfig;

import adapters.Adapter;

import saveable.CacheDelegate;
import saveable.CacheStore;

public final class DelegatingCacheStore implements CacheStore {
    public final CacheDelegate delegate;
    public final CacheOptions options;

    public DelegatingCacheStore(CacheDelegate cacheDelegate, CacheOptions cacheOptions) {
        this.options = cacheOptions;
        this.delegate = cacheDelegate;
    }

    /**
     * No checks or conversions happen here, so null handling and errors are whatever the delegate
     * does.
     */
    @Override // saveable.CacheStore
    public final boolean contains(Object value) {
        return this.delegate.contains(value);
    }

    @Override // saveable.CacheStore
    public final Adapter lookup(String key, KeyConfig keyConfig) {
        return this.delegate.lookup(key, keyConfig);
    }

    @Override // saveable.CacheStore
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override // saveable.CacheStore
    public final Object fetch(String key) {
        return this.delegate.fetch(key);
    }
}
