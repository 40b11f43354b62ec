package app.core;

import androidx.fragment.app.FragmentActivity;
import com.britelio.R;
import com.fondesa.kpermissions.PermissionStatus;
import com.fondesa.kpermissions.PermissionStatusKt;
import com.fondesa.kpermissions.request.PermissionRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Holds request settings as passed in. The permissions array is kept by reference, so later
 * changes by the caller show through here. When all permissions are granted it calls onGranted;
 * when one is refused it calls onDenied, after a prompt with the title and message that offers to
 * ask again when showPrompt is set.
 */
public final class PermissionResultListener implements PermissionRequest.Listener {
    public final PermissionRequest request;
    public final Function0<?> onDenied;
    public final Function0<?> onGranted;
    public final boolean showPrompt;
    public final String title;
    public final String message;
    public final FragmentActivity activity;
    public final String[] permissions;

    public PermissionResultListener(PermissionRequest request, Function0<?> onDenied, Function0<?> onGranted,
                         boolean showPrompt, String title, String message,
                         FragmentActivity activity, String[] permissions) {
        this.request = request;
        this.onDenied = onDenied;
        this.onGranted = onGranted;
        this.showPrompt = showPrompt;
        this.title = title;
        this.message = message;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onPermissionsResult(List<? extends PermissionStatus> result) {
        request.removeListener(this);
        if (PermissionStatusKt.allGranted(result)) {
            if (onGranted != null) onGranted.invoke();
        } else if (showPrompt) {
            new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_retry, (dialog, which) ->
                    new RecheckTask(activity, permissions, title, message, onGranted, onDenied).onAction())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onDenied != null) onDenied.invoke();
                })
                .show();
        } else if (onDenied != null) {
            onDenied.invoke();
        }
    }
}
