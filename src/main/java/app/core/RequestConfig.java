package app.core;

/**
 * Holds request settings as passed in. The permissions array is kept by reference, so later
 * changes by the caller show through here.
 */
public final class RequestConfig {
    public final R3.b_2 provider;
    public final Lb.a_2 onSuccess;
    public final Lb.a_2 onError;
    public final boolean forceRefresh;
    public final String cacheKey;
    public final String tag;
    public final h.j_2 units;
    public final String[] permissions;

    public RequestConfig(R3.b_2 provider, Lb.a_2 onSuccess, Lb.a_2 onError,
                         boolean forceRefresh, String cacheKey, String tag,
                         h.j_2 units, String[] permissions) {
        this.provider = provider;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.forceRefresh = forceRefresh;
        this.cacheKey = cacheKey;
        this.tag = tag;
        this.units = units;
        this.permissions = permissions;
    }
}
