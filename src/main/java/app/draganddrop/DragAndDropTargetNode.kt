/*
 * A node in the drag target tree that forwards drag events along two links: currentTarget, a
 * descendant the pointer is over, and parentTarget. Only dispatchLocation and dispatchExited
 * change currentTarget. dispatchLocation hit-tests the event position and sends enter, exit and
 * location calls to the nodes that gain or lose the pointer. dispatchExited only clears the link.
 * The other dispatch methods just follow the links as they stand. Detaching clears both links, and
 * the session id is whatever the last onMeasured call passed in.
 */
package app.draganddrop

import app.events.DragEventHolder
import app.ui.internal.DispatchingLambda
import app.modifier.BaseNode
import app.node.KeyedTraversable
import app.node.MeasureAware
import app.node.NodeTraversal
import app.util.DragEventPositions
import app.util.NodeBounds
import kotlin.jvm.internal.Ref

class DragAndDropTargetNode : BaseNode(), KeyedTraversable, MeasureAware {
    var currentTarget: DragAndDropTargetNode? = null
    var parentTarget: DragAndDropTargetNode? = null
    var dragSessionId: Long = 0L

    override fun onMeasured(dragSessionId: Long) {
        this.dragSessionId = dragSessionId
    }

    override fun traverseKey(): Any {
        return DragAndDropKey
    }

    /**
     * Clearing both links stops later dispatch calls from reaching nodes through a detached node.
     */
    override fun onDetach() {
        this.parentTarget = null
        this.currentTarget = null
    }

    /**
     * Follows currentTarget when it is set and otherwise parentTarget, recursing until a node with
     * neither link yields false.
     */
    fun dispatchDrop(dragEvent: DragEventHolder): Boolean {
        val nodeTarget = this.currentTarget
        return if (nodeTarget == null) {
            val parentTarget = this.parentTarget
            if (parentTarget != null) parentTarget.dispatchDrop(dragEvent) else false
        } else nodeTarget.dispatchDrop(dragEvent)
    }

    /**
     * Prefers parentTarget over currentTarget, the reverse of dispatchDrop. The chain ends quietly
     * at a node with neither link.
     */
    fun dispatchEntered(dragEvent: DragEventHolder) {
        val parent = this.parentTarget
        if (parent == null) {
            val self = this.currentTarget
            if (self != null) {
                self.dispatchEntered(dragEvent)
            }
        } else {
            parent.dispatchEntered(dragEvent)
        }
    }

    /**
     * Both links are followed, parent first. currentTarget is then cleared, so the next
     * dispatchLocation on this node treats the pointer as newly arriving and takes the enter
     * branch.
     */
    fun dispatchExited(dragEvent: DragEventHolder) {
        val nodeTarget = this.parentTarget
        if (nodeTarget != null) {
            nodeTarget.dispatchExited(dragEvent)
        }

        val prevTarget = this.currentTarget
        if (prevTarget != null) {
            prevTarget.dispatchExited(dragEvent)
        }

        this.currentTarget = null
    }

    // Finds the child under the event's position and moves the enter/exit notifications to it.
    fun dispatchLocation(dragEvent: DragEventHolder) {
        // The previous target is kept without a search while the event's root position stays
        // inside its bounds. A pointer moving within one target therefore never triggers a
        // descendant walk.
        val currentTarget = this.currentTarget
        val newTarget: DragAndDropTargetNode?
        if (currentTarget != null && NodeBounds.contains(
                currentTarget,
                DragEventPositions.positionInRoot(dragEvent)
            )
        ) {
            newTarget = currentTarget
        } else {
            val found: KeyedTraversable?
            if (!node.isAttached) {
                found = null
            } else {
                // The visitor gets ref and this node, and whatever it leaves in ref becomes the
                // new target, with null meaning none. A detached node skips the walk and counts as
                // finding nothing.
                val ref = Ref.ObjectRef<Any?>()
                NodeTraversal.traverseDescendants(
                    this,
                    DispatchingLambda(ref, this, dragEvent, 6)
                )
                found = ref.element as KeyedTraversable?
            }
            newTarget = found as DragAndDropTargetNode?
        }

        // Example: the pointer moves from no target onto A. A is entered and then given the
        // location, and parentTarget is exited.
        if (newTarget != null && currentTarget == null) {
            newTarget.dispatchEntered(dragEvent)
            newTarget.dispatchLocation(dragEvent)

            val parent = this.parentTarget
            if (parent != null) {
                parent.dispatchExited(dragEvent)
            }
        } else if (newTarget == null && currentTarget != null) {
            // Example: the pointer leaves A for no target. parentTarget is re-entered and given
            // the location before A is exited.
            val parent = this.parentTarget
            if (parent != null) {
                parent.dispatchEntered(dragEvent)
                parent.dispatchLocation(dragEvent)
            }
            currentTarget.dispatchExited(dragEvent)
        } else if (newTarget != currentTarget) {
            // Example: the pointer moves from A straight to B. B is entered and located before A
            // is exited, so the new target hears first.
            if (newTarget != null) {
                newTarget.dispatchEntered(dragEvent)
                newTarget.dispatchLocation(dragEvent)
            }
            if (currentTarget != null) {
                // notify current target that the drag is exiting.
                currentTarget.dispatchExited(dragEvent)
            }
        } else if (newTarget != null) {
            // The target is unchanged, so only the location is passed down.
            newTarget.dispatchLocation(dragEvent)
        } else {
            // There is no target before or after, so the location goes up to parentTarget instead.
            val parent = this.parentTarget
            if (parent != null) {
                parent.dispatchLocation(dragEvent)
            }
        }
        // The field is written only after all notifications, so every check above compares against
        // the old target.
        this.currentTarget = newTarget
    }

    fun dispatchEnded(dragEvent: DragEventHolder) {
        val parent = this.parentTarget
        if (parent == null) {
            val self = this.currentTarget
            if (self != null) {
                self.dispatchEnded(dragEvent)
            }
        } else {
            parent.dispatchEnded(dragEvent)
        }
    }

}
