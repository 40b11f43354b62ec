/*
 * When its action fires, repeats a permission request with the stored activity, permissions,
 * title, message and success and failure callbacks, passing true as the final argument to
 * PermissionRequestKt.requestPermissions.
 */
package app.core;

import app.ui.ActionListener;
import app.util.PermissionRequestKt;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class RecheckTask implements ActionListener {
    public final androidx.fragment.app.FragmentActivity activity;
    public final String[] permissions;
    public final String title;
    public final String message;
    public final Function0<?> onSuccess;
    public final Function0<?> onFailure;

    public RecheckTask(androidx.fragment.app.FragmentActivity activity, String[] permissions, String title, String message,
                       Function0<?> onSuccess, Function0<?> onFailure) {
        this.activity = activity;
        this.permissions = permissions;
        this.title = title;
        this.message = message;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAction() {
        Timber.d("Recheck again");
        // Arrays.copyOf hands the request a new array, so the permissions field itself is not
        // passed along.
        PermissionRequestKt.requestPermissions(activity, Arrays.copyOf(permissions, permissions.length), title, message, onSuccess, onFailure, true);
    }
}
