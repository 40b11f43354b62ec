/*
 * Routes Android view drag events into a tree of target nodes rooted at rootNode. A drag start
 * applies a visitor to the root and its descendants and returns the visitor's boolean holder, then
 * sends an ended call to each node in pendingTargets. A drag end walks the tree with a second
 * visitor and empties that set. Location, drop, enter and exit events go only to rootNode, which
 * passes them along its currentTarget and parentTarget links.
 */
package app.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import app.collections.CollectionIterator
import app.collections.CompactSet
import app.events.DragEventHolder
import app.node.IndexedNodeAction
import app.node.NodeTraversal
import app.node.TraverseAction
import kotlin.jvm.internal.Ref

class DragAndDropListener : View.OnDragListener, DragAndDropManager {
    val rootNode = DragAndDropTargetNode().apply { dragSessionId = 0L }
    val pendingTargets = CompactSet<DragAndDropTargetNode>(null)
    val modifierNode = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragEventHolder(1, event)
        val action = event.action
        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val ref = Ref.BooleanRef()
                val startTraversalAction =
                    DragTraversalAction(dragEvent, rootNode, ref)
                // The visitor is applied to the root first, and descendants are walked only when
                // the root answers ContinueTraversal. A detached root therefore keeps the whole
                // tree out of the start pass.
                if (startTraversalAction.invoke(rootNode) == TraverseAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, startTraversalAction)
                }
                // The holder's value after the walk answers the start event, which tells the view
                // whether to keep receiving this drag's events.
                val accepted = ref.element

                // Notify the pending targets of the new session.
                val iterator = CollectionIterator(pendingTargets)
                while (iterator.hasNext()) {
                    (iterator.next() as DragAndDropTargetNode).dispatchEnded(dragEvent)
                }
                return accepted
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val endTraversalAction = IndexedNodeAction(25, dragEvent)
                if (endTraversalAction.invoke(rootNode) == TraverseAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, endTraversalAction)
                }

                // The set is cleared after the walk, so the next start notifies only targets added
                // after this point.
                pendingTargets.clear()
                return false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                val localEvent = dragEvent
                rootNode.dispatchLocation(localEvent)

                return false
            }

            DragEvent.ACTION_DROP -> {
                // Only the drop result is passed back. It is false when the
                // currentTarget/parentTarget chain ends at a node with neither link.
                return rootNode.dispatchDrop(dragEvent)
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchEntered(dragEvent)
                return false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchExited(dragEvent)
                return false
            }

            else -> {
                return false
            }
        }
    }
}
