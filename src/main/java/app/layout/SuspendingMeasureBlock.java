/*
 * Coroutine body for LayoutModifierNode.measureSuspending. With the scope as its receiver, it
 * launches MeasureCoroutine with the node, measurable and constraints, then BlockCoroutine with
 * the node and the prepared SuspendingBlock, both in that scope. create and invoke build a fresh
 * instance for each call before running the body.
 */
package app.layout;

import nodes.ConstraintsBlock;
import nodes.Measurable;

import lambdas.SuspendingBlock;

import functions.DefinitionFunction;

import async.CoroutineBuildersKt;
import async.CoroutineScope;

import app.coroutines2.ArityLambda;

import continuation.Continuation;

import results.Result;

import base.Unit;

public final class SuspendingMeasureBlock extends ArityLambda implements DefinitionFunction {
    public Object receiver;

    public final Measurable measurable;
    public final ConstraintsBlock constraints;
    public final SuspendingBlock block;

    public final LayoutModifierNode node;


    /**
     * Arity 2: the lambda takes a CoroutineScope and a continuation.
     */
    public SuspendingMeasureBlock(LayoutModifierNode layout_modifierNode, Measurable measurable, ConstraintsBlock constraint, SuspendingBlock block, Continuation continuation) {

        super( 2,continuation);
        this.node = layout_modifierNode;
        this.measurable = measurable;
        this.constraints = constraint;
        this.block = block;
    }


    /**
     * Each call gets a new instance that holds the scope in receiver, so separate runs do not
     * share it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendingMeasureBlock layoutModifierNode$measureSuspending$block$1 = new SuspendingMeasureBlock(node,measurable,constraints,block,continuation);
        layoutModifierNode$measureSuspending$block$1.receiver = obj;

        return layoutModifierNode$measureSuspending$block$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendingMeasureBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend( Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows a failed resume before anything is launched. Mask 3 leaves the two
     * null arguments of launch$default at their defaults, and the second launch's result is
     * returned without waiting on it.
     */
    @Override
    public final Object invokeSuspend(Object receiver) {
        Result.throwOnFailure(receiver);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        final LayoutModifierNode layoutNode = node;
        Measurable measurable = this.measurable;

            CoroutineBuildersKt.launch$default(scope, null, null, new MeasureCoroutine(layoutNode,measurable,constraints,null), 3);
            SuspendingBlock block = this.block;
           return CoroutineBuildersKt.launch$default(scope, null, null, new BlockCoroutine(layoutNode,block,null), 3);
        }





}
