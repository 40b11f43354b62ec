package app.util

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Clicks the first clickable Compose element under [view] whose text or description is [label]. */
fun clickOn(view: View, label: String) {
    clickables(view, label).first().config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The clickable Compose elements under [view] whose text or description is [label], laid out as they are now. */
@OptIn(ExperimentalComposeUiApi::class)
fun clickables(view: View, label: String): List<SemanticsNode> {
    fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    fun find(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config && label in labels(it) }) + node.children.flatMap { find(it) }
    return when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { find(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { clickables(view.getChildAt(it), label) }
        else -> emptyList()
    }
}

/** Whether [view] shows in full in its window: none of it hidden, nor squeezed below its minimum height. */
fun shownWhole(view: View): Boolean {
    val shown = Rect()
    return view.getGlobalVisibleRect(shown) && shown.height() == view.height && view.height >= view.minimumHeight
}

/** A finger's drag through [activity]'s window from ([x], [fromY]) to ([x], [toY]) in a fifth of a second; where they are the same, a tap. */
fun drag(activity: Activity, x: Float, fromY: Float, toY: Float) {
    val start = SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) =
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, action, x, fromY + (toY - fromY) * step / 20, 0))
    send(MotionEvent.ACTION_DOWN, 0)
    (1..20).forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, 20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/** Pulls [refresh] down as a finger's pull ends: the widget shows its spinner, then calls its listener. */
fun pullDown(refresh: SwipeRefreshLayout) {
    refresh.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
