package app.util

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Clicks the first clickable Compose element under [view] whose text or description is [label]. */
fun clickOn(view: View, label: String) {
    fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsActions.OnClick in it.config && label in labels(it) } ?: node.children.firstNotNullOfOrNull { find(it) }
    fun find(view: View): SemanticsNode? = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    find(view)!!.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}
