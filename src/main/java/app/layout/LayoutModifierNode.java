/*
 * Layout modifier node whose suspending measure launches its work through SuspendingMeasureBlock.
 * Its intersectBounds shifts bounds from a ConstraintsBlock by the measurable's offset within this
 * node. onAttach sets isAttached, which intersectBounds requires together with isActive.
 */
package app.layout;

import nodes.ConstraintsBlock;
import nodes.LayoutModifier;
import nodes.LayoutNodes;
import nodes.Measurable;

import lambdas.SuspendingBlock;

import async.CoroutineBuildersKt;

import app.coroutines.CoroutineState;
import app.coroutines2.ArityLambda;

import app.layout.node.MeasureSuspendingNode;

import modifier.ModifierNode;

import geometry.Rect;

import base.Unit;

import animation.AnimationState;

import placement.AttachContext;

public final class LayoutModifierNode extends ModifierNode implements MeasureSuspendingNode, LayoutModifier {
    public boolean isAttached;

    public AnimationState animationState;

    /**
     * Returns null unless the node is active and attached, the given measurable's node is active,
     * and the block yields bounds. Otherwise those bounds are translated by the left and top of
     * the measurable's bounds relative to this node.
     */
    public static final Rect intersectBounds(LayoutModifierNode animatePlacementModifierNode, Measurable measurable, ConstraintsBlock constraintsBlock) {
        if (animatePlacementModifierNode.isActive && animatePlacementModifierNode.isAttached) {
            Measurable nodeMeasurable = LayoutNodes.requireMeasurable(animatePlacementModifierNode);
            if (!measurable.getNode().isActive) {
                measurable = null;
            }
                if (measurable != null) {
                    Rect bounds = (Rect) constraintsBlock.invoke();
                    if (bounds != null) {
                        Rect localBounds = nodeMeasurable.boundsOf(measurable, false);
                        // packs the local offset as (x << 32) | y
                        long j = (((long) Float.floatToRawIntBits(localBounds.left)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(localBounds.top)));
                        // The low 32-bit mask stops a negative top's sign extension from
                        // overwriting the left half of the packed offset.
                        return bounds.translate(j);
                    }
                }

        }
        return null;
    }

    /**
     * Runs SuspendingMeasureBlock inside coroutineScope with arityLambda as the caller's
     * continuation. A COROUTINE_SUSPENDED result is passed back unchanged so the caller suspends
     * too; otherwise Unit is returned.
     */
    @Override
    public final Object measureSuspending(Measurable measurable, ConstraintsBlock constraintsBlock, ArityLambda arityLambda) {
        SuspendingBlock block = new SuspendingBlock(this, measurable, constraintsBlock, 5);
        Object a2 = CoroutineBuildersKt.coroutineScope(new SuspendingMeasureBlock(this,measurable,constraintsBlock,block,null),arityLambda);
        if (a2 == CoroutineState.COROUTINE_SUSPENDED) {
            return a2;
        }
        return Unit.INSTANCE;
    }


    @Override
    public final boolean isChainable() {
        return false;
    }

    @Override
    public final void onAttach(AttachContext attachContext) {
        this.isAttached = true;
    }


}
