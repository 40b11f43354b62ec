/*
 * Contract for a modifier host whose measureSuspending takes a measurable, a constraints block and
 * a continuation lambda, and may suspend.
 */
package app.layout.node;

import nodes.ConstraintsBlock;
import nodes.Measurable;
import nodes.ModifierHost;

import app.coroutines2.ArityLambda;

public interface MeasureSuspendingNode extends ModifierHost {

    Object measureSuspending(Measurable measurable, ConstraintsBlock constraintsBlock, ArityLambda arityLambda);

}
