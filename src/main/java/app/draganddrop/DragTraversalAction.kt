/*
 * A tree-walk visitor whose branches report through a shared boolean holder. The secondary
 * constructor sets kind 0 and keeps only the holder. The first two branches return a
 * TraverseAction that tells the walk to go on, skip a subtree or stop. The last branch returns a
 * Boolean instead.
 */
package app.draganddrop

import androidx.compose.foundation.gestures.ScrollableContainerNode
import app.checks.Preconditions
import app.events.DragEventHolder
import app.node.KeyedTraversable
import app.node.TraverseAction
import app.state.MarkedNode
import kotlin.jvm.internal.Ref

// Node visitor used while traversing descendants; kind selects the check and found carries the result.
class DragTraversalAction(
    val found: Ref.BooleanRef, val kind: Int
) : (Any?) -> Any? {
    constructor(event: DragEventHolder, node: DragAndDropTargetNode, found: Ref.BooleanRef) : this(
        found,
        0
    )

    override fun invoke(target: Any?): Any {
        when (this.kind) {
            0 -> {
                val node = target as DragAndDropTargetNode
                // A detached node and its whole subtree are left out of the session start.
                if (!node.isAttached) {
                    return TraverseAction.SkipSubtreeAndContinueTraversal
                }

                // A node still linked to a parentTarget at session start breaks this precondition,
                // and the throw happens before anything is written.
                if (node.parentTarget != null) {
                    Preconditions.throwIllegalState(
                        "DragAndDropTarget self reference must be null at the start " +
                            "of a drag and drop session"
                    )
                }
                node.parentTarget = null

                found.element = found.element

                // Continue descending the node tree.
                return TraverseAction.ContinueTraversal
            }

            1 -> {
                val action = target as MarkedNode

                // Stop at the first marked node.
                if (action.marked) {
                    // A marked node turns the holder false. If no node is marked, the holder keeps
                    // its prior value.
                    found.element = false
                    return TraverseAction.CancelTraversal
                } else {
                    return TraverseAction.ContinueTraversal
                }
            }

            else -> {
                val node = target as KeyedTraversable
                val parentResult = found
                val nodeResult: Boolean
                // Once the holder is true it stays true. Otherwise it takes the node's enabled
                // flag, with the node cast to ScrollableContainerNode. The return is true until an
                // enabled node is seen and false from then on.
                if (!parentResult.element) {
                    nodeResult = (node as ScrollableContainerNode).enabled
                } else {
                    nodeResult = true
                }

                found.element = nodeResult
                return !found.element
            }
        }
    }
}
