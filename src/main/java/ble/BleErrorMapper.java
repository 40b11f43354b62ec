/*
 * Builds failure results for requests that throw, and maps integer Bluetooth status codes to
 * BleStatus values. buildFailure asks handler lambdas for a FailureHandler, trying the request's
 * own lambda before the one on its config, so a request-level handler overrides the config's.
 */
package ble;

import app.bluetooth.BleStatus;

import image.FailureHandler;

import request.ConnectionException;
import request.Failure2;
import request.Request;
import request.RequestConfig;

public abstract class BleErrorMapper {
    public static final Failure2 buildFailure(Request request, Throwable th) {
        FailureHandler failureHandler;
        // For a ConnectionException the fallback handlers are tried before the error handlers. If
        // all four lookups return null, Failure2 is still built with a null handler.
        if (th instanceof ConnectionException) {
            failureHandler = (FailureHandler) request.fallbackHandler.invoke(request);
            RequestConfig config = request.config;
            if (failureHandler == null) {
                failureHandler = (FailureHandler) config.fallbackHandler.invoke(request);
            }
            if (failureHandler == null) {
                failureHandler = (FailureHandler) request.errorHandler.invoke(request);
                if (failureHandler == null) {
                    failureHandler = (FailureHandler) config.errorHandler.invoke(request);
                }
            }
        } else {
            failureHandler = (FailureHandler) request.errorHandler.invoke(request);
            if (failureHandler == null) {
                failureHandler = (FailureHandler) request.config.errorHandler.invoke(request);
            }
        }
        return new Failure2(failureHandler, request, th);
    }

    public static final BleStatus fromCode(int i) {
        // Only codes 4, 6, 9, 200 and 201 have their own status; every other code, negatives
        // included, maps to Unknown. For example, 201 gives WriteRequestBusy and 202 gives
        // Unknown.
        switch (i) {
            case 4:
                return BleStatus.NotConnected;
            case 6:
                return BleStatus.MissingBluetoothConnectPermission;
            case 9:
                return BleStatus.ProfileServiceNotBound;
            case 200:
                return BleStatus.WriteNotAllowed;
            case 201:
                return BleStatus.WriteRequestBusy;
            default:
                return BleStatus.Unknown;
        }
    }
}
