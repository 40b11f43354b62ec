package app.util

import H3.FragmentLauncher
import X2.ConnectionState
import h.j_2
import app.core.PermissionResultListener

internal fun j_2.createPermissionRequest(vararg permissions: String): ConnectionState {
    // An empty list throws IllegalArgumentException before any request is built.
    require(permissions.isNotEmpty()) { "You need to define at least one permission." }
    val firstPermission = permissions[0]
    val otherPermissions = permissions.drop(1).toTypedArray()
    val fragmentLauncher = FragmentLauncher(17, u())
    return ConnectionState(this).apply {
        // Rebuilt in the same order as the input, first permission first.
        this.permissions = arrayOf(firstPermission, *otherPermissions)
        this.launcher = fragmentLauncher
    }
}

fun j_2.requestPermissions(
    permissions: Array<out String>,
    tag: String?,
    htmlTag: String?,
    optional: (() -> Unit)?,
    onSuccess: (() -> Unit)?,
    force: Boolean,
) {
    val requestConfig = createPermissionRequest(*permissions)
        .provider()
    // The listener is registered before execute() so it is in place when the result arrives.
    requestConfig.listeners.add(
        PermissionResultListener(
            requestConfig,
            onSuccess,
            optional,
            force,
            tag,
            htmlTag,
            this,
            permissions
        )
    )
    requestConfig.execute()
}
