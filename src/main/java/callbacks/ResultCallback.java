/*
 * Callback contract that receives either a result object or an exception.
 */
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);
    void onError(Exception exception);
}
