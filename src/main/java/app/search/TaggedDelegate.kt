/*
 * A single class serves many unrelated interfaces, and the kind tag chosen at construction decides
 * which delegate object is wrapped. Each method casts delegate to the type it needs, so calling a
 * method that does not match the instance's kind throws ClassCastException. The secondary
 * constructors pick the kind: 15 for a view overlay, 0 for a view source, 12 for a table version
 * flow, 16 for animation timing, 17, 18 or another value for a collection, and 20 for a collection
 * item. get() branches on kind; every other method relies only on the delegate's runtime type.
 */
package app.search

import analytics.AnalyticsLoggerImpl
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import anim.AnimVector
import anim.Defaults
import anim.FloatAnimations
import anim.VectorizedSpec
import check.StateChecks
import collection.LongKeyMap
import collector.ValueCollector
import com.google.android.material.datepicker.m_2
import compat.TaggedDelegate2
import coroutine.PendingContinuation
import draw.Receiver
import events.BundleLogger
import factory.InstanceFactory
import flow.ValueFlow
import flow.ValueFlows
import graphics.ArgumentChecks
import holder.TaggedPair
import inject.ValueProvider
import input.InputEvent
import itemanim.HolderInfo
import layout.ScreenPositionMapper
import menu.MenuBuilderCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import menuhost.MenuProviderEntry
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import provided.ProvidedValue
import provider.InstanceProvider
import recycler.BoundsCallback
import recycler.DefaultAnimator
import recycler.Engine
import recycler.ItemHolder
import recycler.MainCamera
import request.PendingRequest
import source.SourceHint
import source.ViewSource
import app.dispatch.ServiceBuilder
import store.ValueHolder
import supply.Supplier
import thresholds.ThresholdAnimations
import transport.EventSchemaStore
import ui.ViewTask
import vector.GrowableArray
import wrapper.ValueWrapper
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/** Shared implementation whose behaviour depends on [kind] and the wrapped [delegate]. */
class TaggedDelegate(@JvmField val kind: Int, @JvmField val delegate: Any?) : MenuPresenterCallback, BundleLogger,
    InstanceFactory, InstanceProvider, MenuBuilderCallback, BoundsCallback, Supplier, VectorizedSpec {

    constructor(group: ViewGroup) : this(15, group.overlay)

    constructor(source: ViewSource, hint: SourceHint) : this(0, source)

    /**
     * Kind 17 wraps an empty HashSet, and kind 18 wraps a growable array of 16 pending request
     * slots. Any other kind gets an empty LongKeyMap, so kind 5, for example, also gets a map.
     */
    constructor(kind: Int, marker: Byte) : this(kind, when (kind) {
        17 -> HashSet<Any?>()
        18 -> GrowableArray(arrayOfNulls<PendingRequest>(16))
        else -> LongKeyMap(null)
    })

    /**
     * Every table version starts at zero, so tableCount 3 gives [0, 0, 0].
     */
    constructor(tableCount: Int) : this(12, ValueFlows.create(IntArray(tableCount)))

    /**
     * Uses ThresholdAnimations when a threshold is given, otherwise m_2(f). The result is wrapped
     * in a ServiceBuilder, which the animation methods below forward to.
     */
    constructor(f: Float, threshold: AnimVector?) : this(16, run {
        Defaults.marker
        val animations: FloatAnimations = if (threshold != null) ThresholdAnimations(f, threshold) else m_2(f)
        ServiceBuilder(animations)
    })

    /**
     * If the owner is neither in edit mode nor a text editor, the view that currently has focus in
     * its hierarchy is used. Otherwise the owner requests focus and is used itself.
     */
    fun requestViewFocus() {
        val owner = delegate as View?
        if (owner != null) {
            var view: View? = if (!owner.isInEditMode && !owner.onCheckIsTextEditor()) {
                owner.rootView.findFocus()
            } else {
                owner.requestFocus()
                owner
            }
            // If nothing has focus, the window's content view is used instead.
            if (view == null) {
                view = owner.rootView.findViewById<View>(android.R.id.content)
            }
            // The task is posted only while the view's window has focus.
            if (view != null && view.hasWindowFocus()) {
                view.post(ViewTask(view, 3))
            }
        }
    }

    fun setPosition(x: Float, y: Float) {
        (delegate as Receiver).canvas().translate(x, y)
    }

    /**
     * The continuations are copied out before any is cancelled, so the second loop does not depend
     * on changes that cancel makes to requests. After cancelling, requests must be empty,
     * otherwise StateChecks.fail is called.
     */
    fun cancelAll(cause: CancellationException) {
        val requests = delegate as GrowableArray
        val size = requests.size
        val continuations = arrayOfNulls<PendingContinuation>(size)
        for (index in 0 until size) {
            continuations[index] = (requests.content[index] as PendingRequest).continuation
        }
        for (index in 0 until size) {
            continuations[index]!!.cancel(cause)
        }
        if (requests.size == 0) {
            return
        }
        StateChecks.fail("uncancelled requests present")
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        (delegate as TaggedDelegate2).closeActionMenu(menu)
    }

    /**
     * Only checks that delegate is a ServiceBuilder, and a different type throws
     * ClassCastException.
     */
    override fun prepare() {
        delegate as ServiceBuilder
    }

    /**
     * This and the other animation methods forward unchanged to the wrapped ServiceBuilder.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (delegate as ServiceBuilder).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (delegate as ServiceBuilder).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Reports the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        delegate as Toolbar
        return false
    }

    override fun getRemainingSpace(): Int {
        val engine = delegate as Engine
        // For example, width 1080 and right padding 24 leave 1056.
        return engine.width - engine.getPaddingRight()
    }

    /**
     * Kind 8 wraps the provider's current value. Any other kind reads a Context from the holder
     * and builds an event store from it with the current schema version.
     */
    override fun get(): Any {
        when (kind) {
            8 -> {
                val value = (delegate as ValueProvider).get() as ProvidedValue
                return ValueWrapper(value)
            }
            else -> {
                val context = (delegate as ValueHolder).value as Context
                val schemaVersion = EventSchemaStore.SCHEMA_VERSION
                return EventSchemaStore(context, schemaVersion, "com.google.android.datatransport.events")
            }
        }
    }

    /**
     * Providers are not asked to prepare while the overflow menu is showing. Iterating a
     * CopyOnWriteArrayList uses a snapshot, so a provider may change the list during the loop.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = delegate as Toolbar
        val presenter = toolbar.m.F
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return
        }
        for (provider in toolbar.S.n as CopyOnWriteArrayList<MenuProviderEntry>) {
            provider.owner.prepareMenu()
        }
    }

    override fun getDecoratedLeft(child: View): Int {
        val layoutParams = child.layoutParams as MainCamera
        delegate as Engine
        // The left decoration inset and the left margin are subtracted, so left 100, inset 8 and
        // margin 12 give 80.
        return child.left - (child.layoutParams as MainCamera).decorInsets.left - layoutParams.leftMargin
    }

    /**
     * Returns true whether or not the window has a callback.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val callback = (delegate as TaggedDelegate2).window.callback
        if (callback != null) {
            // 108 is the feature id of the support action bar
            callback.onMenuOpened(108, subMenu)
        }
        return true
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (delegate as ServiceBuilder).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getChildAt(index: Int): View? {
        return (delegate as Engine).getChildAt(index)
    }

    override fun getParentStart(): Int {
        return (delegate as Engine).getPaddingLeft()
    }

    override fun getDecoratedRight(child: View): Int {
        val layoutParams = child.layoutParams as MainCamera
        delegate as Engine
        // The right inset and margin are added, so right 500, inset 8 and margin 12 give 520.
        return child.right + (child.layoutParams as MainCamera).decorInsets.right + layoutParams.rightMargin
    }

    override fun getVelocity(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (delegate as ServiceBuilder).getVelocity(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun logEvent(bundle: Bundle) {
        (delegate as AnalyticsLoggerImpl).logEventWithOrigin("clx", "_ae", bundle)
    }

    /** Collects the wrapped flow; this never returns normally. */
    suspend fun collect(collector: ValueCollector): Nothing {
        (delegate as ValueFlow).collect(collector)
    }

    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Updates the versions without locking: each pass copies the current array with one added to
     * every index in tableIds and retries if compareAndSet loses a race. For example, [3, 5, 7]
     * with {0, 2} becomes [4, 5, 8]. Ids outside the array's range are ignored, and an empty set
     * returns at once.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        while (true) {
            val versions = delegate as ValueFlow
            val current = versions.value
            val rawTableVersion = current as IntArray
            val newTableVersion = IntArray(rawTableVersion.size) {
                    i -> if (tableIds.contains(i)) rawTableVersion[i] + 1 else rawTableVersion[i]
            }
            if (versions.compareAndSet(
                current, newTableVersion
            )) {
                return
            }
        }
    }

    /**
     * The size packs width into the high 32 bits and height into the low 32 bits. Subtracting the
     * insets from 100x50 with left 10, top 5, right 20 and bottom 15 gives 70x30. The origin then
     * moves by left and top.
     */
    fun setRectFromCorners(left: Float, top: Float, right: Float, bottom: Float) {
        val receiver = delegate as Receiver
        val canvas = receiver.canvas()
        val width = Float.fromBits((receiver.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((receiver.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // A NaN dimension also fails this check, because comparisons with NaN are false.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero")
        }
        receiver.resize(newSize)
        canvas.translate(left, top)
    }

    /**
     * The holder stays non-recyclable while it animates. A changed position is animated as a move;
     * otherwise the view fades in from alpha 0 as a pending addition, and W() is called only when
     * something was scheduled.
     */
    fun animateAppearance(
        viewHolder: ItemHolder,
        preInfo: HolderInfo?,
        postInfo: HolderInfo
    ) {
        val recyclerView = delegate as RecyclerView
        viewHolder.setIsRecyclable(false)
        val animator = recyclerView.b0 as DefaultAnimator
        val animated: Boolean
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            animated = animator.animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        } else {
            animator.resetAnimation(viewHolder)
            viewHolder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(viewHolder)
            animated = true
        }
        if (animated) {
            recyclerView.W()
        }
    }

    /**
     * When postInfo is null, the view's current layout position is the target. A view that is not
     * removed and whose position changed is laid out at its new place and moved; otherwise it is
     * queued as a pending removal.
     */
    fun animateDisappearance(
        viewHolder: ItemHolder,
        preInfo: HolderInfo,
        postInfo: HolderInfo?
    ) {
        val recyclerView = delegate as RecyclerView
        recyclerView.o.l(viewHolder)
        recyclerView.h(viewHolder)
        viewHolder.setIsRecyclable(false)
        val animator = recyclerView.b0 as DefaultAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val itemView = viewHolder.itemView
        val newLeft = if (postInfo == null) itemView.left else postInfo.left
        val newTop = if (postInfo == null) itemView.top else postInfo.top
        val animated: Boolean
        if (!viewHolder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            animated = animator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.resetAnimation(viewHolder)
            animator.pendingRemovals.add(viewHolder)
            animated = true
        }
        if (animated) {
            recyclerView.W()
        }
    }

    /** Builds the pointer changes of [event] and updates the remembered pointer states. */
    fun produce(event: InputEvent, mapper: ScreenPositionMapper): TaggedPair {
        val pointers = event.pointers as ArrayList<*>
        val size = pointers.size
        val changes = LongKeyMap(size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerEventData
            val id = data.id
            val previousStates = delegate as LongKeyMap
            val previous = previousStates.get(id) as PointerState?
            val previousTime: Long
            val previousDown: Boolean
            val previousPosition: Long
            if (previous == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousPosition = mapper.screenToLocal(previous.positionOnScreen)
                previousTime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousTime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta, data.originalEventPosition
                )
            )
            if (data.down) {
                previousStates.put(data.id, PointerState(data.uptime, data.positionOnScreen, data.down))
            } else {
                previousStates.remove(data.id)
            }
        }
        return TaggedPair(9, changes, event)
    }

    /**
     * Each pending request is resumed with Unit in order, then the array is emptied.
     */
    fun resumeAll() {
        val requests = delegate as GrowableArray
        for (index in 0 until requests.size) {
            (requests.content[index] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    /** Scales by [x] and [y] around [pivot], a packed pair of float coordinates. */
    fun applyOffset(x: Float, y: Float, pivot: Long) {
        val canvas = (delegate as Receiver).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.scale(x, y)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    companion object {
        @JvmStatic
        fun collectionItem(isSelected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): TaggedDelegate {
            return TaggedDelegate(20, AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, false, isSelected
            ))
        }
    }
}
