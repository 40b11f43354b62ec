package app.core;

import app.ui.ActionListener;
import app.util.PermissionRequestKt;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class RecheckTask implements ActionListener {
    public final androidx.fragment.app.FragmentActivity client;
    public final String[] permissions;
    public final String key;
    public final String label;
    public final Function0<?> onSuccess;
    public final Function0<?> onFailure;

    public RecheckTask(androidx.fragment.app.FragmentActivity client, String[] permissions, String key, String label,
                       Function0<?> onSuccess, Function0<?> onFailure) {
        this.client = client;
        this.permissions = permissions;
        this.key = key;
        this.label = label;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAction() {
        Timber.d("Recheck again");
        String[] permissions = this.permissions;
        // Arrays.copyOf hands over a fresh array, so changes made by the callee never reach the
        // stored permissions. Each action repeats the full request.
        PermissionRequestKt.requestPermissions(client, Arrays.copyOf(permissions, permissions.length), key, label, onSuccess, onFailure, true);
    }
}
