package app.core;

import app.ui.ActionListener;
import app.util.PermissionRequestKt;

import java.util.Arrays;

public final class RecheckTask implements ActionListener {
    public final h.j_2 client;
    public final String[] permissions;
    public final String key;
    public final String label;
    public final Lb.a_2 onSuccess;
    public final Lb.a_2 onFailure;

    public RecheckTask(h.j_2 client, String[] permissions, String key, String label,
                       Lb.a_2 onSuccess, Lb.a_2 onFailure) {
        this.client = client;
        this.permissions = permissions;
        this.key = key;
        this.label = label;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAction() {
        ad.c_2.a.a("Recheck again");
        String[] permissions = this.permissions;
        // Arrays.copyOf hands over a fresh array, so changes made by the callee never reach the
        // stored permissions. Each action repeats the full request.
        PermissionRequestKt.requestPermissions(client, Arrays.copyOf(permissions, permissions.length), key, label, onSuccess, onFailure, true);
    }
}
