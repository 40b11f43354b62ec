/*
 * Lets a FragmentActivity request one or more permissions through the kpermissions builder. A
 * PermissionResultListener receives the request, the callbacks, the prompt flag, the texts and the
 * permissions before the request is sent.
 */
package app.util

import androidx.fragment.app.FragmentActivity
import app.core.PermissionResultListener
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.extension.permissionsBuilder

internal fun FragmentActivity.createPermissionRequest(vararg permissions: String): PermissionRequestBuilder {
    // The builder takes the first permission separately from the rest, so an empty array is
    // rejected here with IllegalArgumentException.
    require(permissions.isNotEmpty()) { "You need to define at least one permission." }
    val firstPermission = permissions[0]
    val otherPermissions = permissions.drop(1).toTypedArray()
    return permissionsBuilder(firstPermission, *otherPermissions)
}

fun FragmentActivity.requestPermissions(
    permissions: Array<out String>,
    title: String?,
    message: String?,
    onGranted: (() -> Any?)?,
    onDenied: (() -> Any?)?,
    showPrompt: Boolean,
) {
    val request = createPermissionRequest(*permissions)
        .build()
    // The listener is registered before send() so it is in place when the result arrives.
    request.addListener(
        PermissionResultListener(
            request,
            onDenied,
            onGranted,
            showPrompt,
            title,
            message,
            this,
            permissions
        )
    )
    request.send()
}
