/*
 * A one-argument function object whose behaviour is picked by the integer kind fixed at
 * construction. Each branch of invoke casts the argument and the three stored values to the types
 * it needs, then runs one task: drawing an arc, rewriting styled text fragments, registering a
 * keyed entry, starting a reverse-geocoding request, finding a drag-and-drop target, filtering
 * focus candidates, mapping results, scrolling, or turning tracked pointer changes into a
 * velocity. Branch 2 builds a second instance of kind 1 and passes every fragment through it, so
 * one BooleanRef carries state from each fragment to the next. Any kind not matched from 0 to 13
 * falls to the velocity branch.
 */
package app.ui.internal

import B.D_2
import B.r_2
import B0.F0_2
import B0.G0_2
import L0.T_2
import O4.B4_2
import O4.p5
import O4.w3_2
import O4.x3_2
import Q.a0_2
import Q.c0_2
import Yb.f0_2
import com.mapbox.search.internal.bindgen.ApiType
import com.mapbox.search.internal.bindgen.ResultMetadata
import com.mapbox.search.internal.bindgen.ReverseGeoOptions
import com.mapbox.search.internal.bindgen.ReverseMode
import com.mapbox.search.internal.bindgen.RoutablePoint
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import y.B0_2
import y.t0_2
import y.y0_2

/**
 * The three stored values are read only through casts inside invoke, so their meaning depends
 * entirely on kind. If a value does not match the type its branch expects, the first cast throws a
 * ClassCastException.
 */
class DispatchingLambda(@JvmField val captured: Any?,
                        @JvmField val state: Any?,
                        @JvmField val extra: Any?,
                        @JvmField val kind: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Fixes kind 8, the focus-search branch, which casts captured, state and extra in the same
     * order as these parameters.
     */
    constructor(node: h0.p_2, owner: h0.i, onFound: Function1<*, *>) :
            this(node, owner, onFound, 8)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = p1 as z0.F_2
                val rotateDragScrollBarConfig = captured as D_2
                val it = extra as B0.Q_2
                val drawArc = state as z0.G_2
                // The config's E flag picks F_2.f over F_2.d. Both calls get the same arc and the
                // config's A and B values, each passed through extra's B.
                if (rotateDragScrollBarConfig.E) {
                    z0.F_2.f(
                        drawScope,
                        drawArc,
                        it.B(rotateDragScrollBarConfig.A),
                        it.B(rotateDragScrollBarConfig.B)
                    )
                } else {
                    z0.F_2.d(
                        drawScope,
                        drawArc,
                        it.B(rotateDragScrollBarConfig.A),
                        it.B(rotateDragScrollBarConfig.B)
                    )
                }

                return kotlin.Unit
            }

            // Maps one fragment. If the previous call saw a fragment equal to state, and this one
            // is N_2-annotated with the same b and c as state, its annotation becomes extra, or a
            // new N_2 when extra is null. For the fragments [S, X], where S equals state and X
            // matches it, X gets the new annotation.
            1 -> {
                val nextValue = p1 as L0.f_2
                val isEndRecursive = captured as Ref.BooleanRef
                val thisStyle = state as L0.f_2
                var resultValue = nextValue
                if (isEndRecursive.element) {
                    if ((nextValue.a is L0.N_2) &&
                        (thisStyle.b == nextValue.b) &&
                        (thisStyle.c == nextValue.c)
                    ) {
                        resultValue = L0.f_2(
                            nextValue.b,
                            nextValue.c,
                            extra as L0.N_2? ?: L0.N_2()
                        )
                    }
                }
                // The flag is updated after the check, so it always describes the previous
                // fragment. A fresh BooleanRef makes the first fragment unchangeable.
                isEndRecursive.element = thisStyle == nextValue
                return resultValue
            }

            2 -> {
                val updatedFragmentList = p1 as I.l_2
                val contextAnnotatedBuilder = state as L0.f_2
                val annotation = contextAnnotatedBuilder.a
                val contextAnnotatedStyle: T_2? = (annotation as L0.x_2).a()
                val a1 = contextAnnotatedStyle?.a
                val leftStyle: a0_2 = (extra as I.j_2).b

                // Bits 1, 2 and 4 of g() decide whether the b, c and d parts join the merge. Each
                // non-null step folds into the next with c, and a1 seeds the chain. For g() = 5,
                // a2 is b (or a1.c(b)), a3 is a2.c(null), and mergedStyle is a3.c(d).
                var a2: L0.N_2? = if ((leftStyle.g() and 1) != 0) {
                    (annotation as L0.x_2).a()?.b
                } else {
                    null
                }
                if (a1 != null) {
                    a2 = a1.c(a2)
                }

                var a3: L0.N_2? = if ((2 and leftStyle.g()) != 0) {
                    (annotation as L0.x_2).a()?.c
                } else {
                    null
                }
                if (a2 != null) {
                    a3 = a2.c(a3)
                }

                val a4: L0.N_2? = if ((leftStyle.g() and 4) != 0) {
                    (annotation as L0.x_2).a()?.d
                } else {
                    null
                }
                val mergedStyle = if (a3 != null) a3.c(a4) else a4

                // The new instance gets a fresh flag, so branch 1 compares every fragment in this
                // list against contextAnnotatedBuilder, starting from false.
                val newWrapper: DispatchingLambda = DispatchingLambda(
                    Ref.BooleanRef(), contextAnnotatedBuilder,
                    mergedStyle, 1
                )
                val builder = L0.e_2(updatedFragmentList.a)
                val fragmentList = builder.n
                var i = 0
                // The size is read once. Using set only replaces elements, so the bound stays
                // valid.
                val id = fragmentList.size
                while (i < id) {
                    // Each element's a(Int.MIN_VALUE) result goes through branch 1. The returned
                    // fragment's four fields are rebuilt into a d_2 in the same slot.
                    val fragment = newWrapper.invoke(
                        (fragmentList.get(i) as L0.d_2).a(Int.MIN_VALUE)
                    ) as L0.f_2
                    fragmentList.set(
                        i,
                        L0.d_2(fragment.a, fragment.b, fragment.c, fragment.d)
                    )
                    i++
                }
                // The rebuilt list is stored only after every fragment has been processed.
                updatedFragmentList.b = builder.c()
                return kotlin.Unit
            }

            3 -> {
                val cloneTracker = captured as Z.g_2
                // The duplicate check runs before any mutation, so a repeated key leaves both a
                // and b unchanged.
                if (cloneTracker.b.b(state)) {
                    throw IllegalArgumentException("Key $state was used multiple times ")
                }
                cloneTracker.a.remove(state)
                val entry = extra as Z.i
                cloneTracker.b.l(state, entry)
                return Z.f_2(
                    cloneTracker,
                    state,
                    entry
                )
            }

            // The argument is ignored. g runs on captured before the exception in extra is handed
            // to state's a.
            4 -> {
                (captured as m9.b_2).g()
                (state as t9.i).a(extra as Exception)

                return kotlin.Unit
            }

            5 -> {
                val task = p1 as m9.b_2
                val engine = captured as app.search.D_2
                val reverseRegionType: ApiType = O4.B_2.b(engine.a)
                val coreEngine = engine.e.P(reverseRegionType)
                val request = state as b9.o_2
                // A null mode in the request passes through as null instead of getting a default.
                val reverseMode: ReverseMode? = when (request.q) {
                    b9.q_2.DISTANCE -> {
                        ReverseMode.DISTANCE
                    }

                    b9.q_2.SCORE -> {
                        ReverseMode.SCORE
                    }

                    null -> {
                        null
                    }
                }
                // The include and exclude lists are mapped to their m values. A null list stays
                // null rather than becoming empty.
                val reverseIncludeReverseGeo = request.n?.map {
                    (it as q9.b_2).m
                }
                val reverseExcludeIds = request.o?.map {
                    (it as q9.c_2).m
                }

                val getReverseGeocoding = ReverseGeoOptions(
                    request.m,
                    reverseMode, reverseIncludeReverseGeo,
                    reverseExcludeIds, request.p,
                    O4.C_2.b(request.r)
                )
                val executor: ExecutorService = engine.g
                // The callback bundles engine.f, the listener from extra, the engine's executor,
                // the task and the core engine chosen for the region type.
                val callback = C3.a_2(
                    engine.f,
                    extra as r9.a_2,
                    executor,
                    task,
                    coreEngine
                )
                val search = engine.b.reverseGeocoding(getReverseGeocoding, callback)

                // The task gets a z_2 that wraps the engine and the handle returned by
                // reverseGeocoding, so the request can be reached later through the task.
                task.b(
                    b9.z_2(
                        engine,
                        search,
                        1
                    )
                )

                return kotlin.Unit
            }

            6 -> {
                val dragAndDropNode = p1 as G0_2
                val dragAndDropTargetNode = dragAndDropNode as f0.f_2
                val rootNode = state as f0.f_2

                val manager = (B0.l_2.u(rootNode) as C0.C_2).dragAndDropManager as f0.a_2
                // Traversal stops at the first node that the manager's set contains and that
                // w3_2.a accepts for the position from extra. That node is written into the
                // ObjectRef. Every other node continues the traversal.
                return if (manager.b.contains(dragAndDropTargetNode) &&
                    w3_2.a(dragAndDropTargetNode, x3_2.b(extra as e2.d_2))
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (captured as Ref.ObjectRef<Any?>).element = dragAndDropNode
                    F0_2.CancelTraversal
                } else {
                    F0_2.ContinueTraversal
                }
            }

            7 -> {
                val suggestion = (captured as Y7.n_2).v as l9.x_2
                val list = state as ArrayList<*>
                val jsonCallback = extra as e9.b_2

                // Reads the fields of the suggestion; the values are not passed on.
                val id = suggestion.id
                val name = suggestion.name
                val point = suggestion.e().q
                val codecs = suggestion.o()
                val codecs1 = suggestion.t()
                if (codecs1 != null) {
                    val codecs3 = codecs1.map { routablePoint: RoutablePoint ->
                        B4_2.a(routablePoint)
                    }
                }
                val proximity = suggestion.e().u
                val origin = suggestion.p()
                val outSet = suggestion.a()
                val radius = suggestion.e().v
                val options = O4.D_2.d(suggestion.g())
                val recordTtl = suggestion.e().w
                val userRecordTtl = suggestion.d()
                val userRecordId = suggestion.e().C
                val lowerModel = suggestion.c()
                val clientMeta = suggestion.e().N
                val source: ResultMetadata? = suggestion.b()

                if (source != null) {
                    val response = app.search.H_2(source)
                }
                val externalIds = suggestion.e().H
                val unmodifiableIds = Collections.unmodifiableMap(externalIds ?: emptyMap())
                Collections.unmodifiableMap(unmodifiableIds)
                val permallink = suggestion.i()
                val dataset = suggestion.e().M
                val results = list.map { u9.m_2(it as l9.v_2) }

                O4.E_2.c(jsonCallback)

                return kotlin.Unit
            }

            8 -> {
                val p = p1 as h0.p_2
                // The starting node itself is rejected with false. Reaching the owner's d node
                // throws. Every other node is passed to the callback in extra, and its answer is
                // returned.
                return if (p != captured as h0.p_2) {
                    if (p == (state as h0.i).d) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (extra as Function1<h0.p_2, Boolean>)(p)
                } else {
                    false
                }
            }

            9 -> {
                // Result.map transforms only a success value into a c_2 with state and extra. A
                // failure reaches g9.j_2 with its exception unchanged.
                @Suppress("UNCHECKED_CAST")
                val obj = (p1 as Result<Any?>).map {
                    l9.c_2(
                        it as k9.a_2,
                        state as l9.i,
                        extra as e9.a_2
                    )
                }
                (captured as g9.j_2).invoke(obj)

                return kotlin.Unit
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val obj = (p1 as Result<Any?>).map {
                    l9.b_2(
                        it as k9.a_2,
                        state as l9.i,
                        extra as e9.a_2
                    )
                }
                // The mapped result is recorded in the tracker under holder.n before C3.a_2.j runs
                // with the holder's remaining fields, so j sees this result.
                val holder = captured as r_2
                val tracker = holder.o as app.collections.Q_2
                tracker.a(holder.n, obj)
                C3.a_2.j(
                    tracker,
                    holder.p as List<*>,
                    holder.q as C3.a_2,
                    holder.r as e9.b_2
                )

                return kotlin.Unit
            }

            11 -> {
                // The argument is ignored. The task and runnable are wrapped with the constant 12
                // and submitted to the captured executor.
                val task = n4.d_2(12, state as m9.b_2, extra as Runnable)

                (captured as Executor).execute(task)

                return kotlin.Unit
            }

            12 -> {
                val wrapper = p1 as w.g_2
                val controller = captured as w.c_2

                // l runs before the state is read, so the comparison below uses the value after
                // that call.
                w.d_2.l(wrapper, controller.c)
                val currentState: c0_2 = wrapper.e
                val newValue = w.c_2.a(controller, currentState.value)
                // Updates happen only when the computed value differs. Both holders get the new
                // value, wrapper.i is cleared, wrapper.d is invoked, and extra's flag records that
                // a change took place.
                if (newValue != currentState.value) {
                    controller.c.n.value = newValue
                    (state as w.i).n.value = newValue
                    wrapper.i.value = false
                    (wrapper.d as Function0<*>).invoke()
                    (extra as Ref.BooleanRef).element = true
                }

                return kotlin.Unit
            }

            13 -> {
                val delta = (p1 as Number).toFloat()
                val scrollNode = captured as y.k_2
                // The sign flips the delta when C is false, then turns the consumed amount back
                // into the delta's direction. For delta 10 with C false, the scroller gets -10; a
                // result of -4 becomes 4.
                val sign = if (scrollNode.C) 1f else -1f
                val value: Float = sign * delta

                val scroller: B0_2 = scrollNode.B
                val previousValue = scroller.d(scroller.g(value))
                val target = (extra as y0_2).a
                val consumed = scroller.f(
                    scroller.d(B0_2.a(target, target.j, previousValue, 1))
                ) * sign

                // The comparison uses magnitudes, so it works for both directions. For a delta of
                // 10 and 4 consumed, the message goes to the state object.
                if (abs(consumed) < abs(delta)) {
                    Yb.z_2.i(
                        state as f0_2,
                        "Scroll animation cancelled because scroll was not consumed " +
                                "(${consumed} < ${delta})"
                    )
                }

                return kotlin.Unit
            }

            else -> {
                val change = p1 as v0.p_2
                val tracker = captured as W4.l_2
                a6.b_2.a(tracker, change)
                val node = state as v0.C_2
                val maxVelocity = B0.l_2.t(node).J.a()
                // The same maximum is used for both axes. Each component must be greater than
                // zero, and a NaN also fails the check.
                val maximumVelocity = p5.a(maxVelocity, maxVelocity)
                if (!(X0.p_2.b(maximumVelocity) > 0f) || !(X0.p_2.c(maximumVelocity) > 0f)) {
                    y0.a_2.b(
                        "maximumVelocity should be a positive value. You specified=" +
                                X0.p_2.f(maximumVelocity)
                    )
                }
                val xTracker = tracker.b as w0.d_2
                val horizontalVelocity = xTracker.b(X0.p_2.b(maximumVelocity))
                val maxVerticalVelocity = X0.p_2.c(maximumVelocity)
                val yTracker = tracker.c as w0.d_2
                val velocity = p5.a(
                    horizontalVelocity,
                    yTracker.b(maxVerticalVelocity)
                )
                // Both axis buffers and the tracker's a are reset after the velocity is read, so
                // the next gesture starts from empty samples.
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.a = 0L

                val channel = (extra as t0_2).G
                // Nothing is sent when the node has no channel. The velocity is still computed and
                // the trackers are still reset.
                if (channel != null) {
                    // NaN components are sent as zero
                    channel.j(
                        y.t_2(
                            p5.a(
                                if (X0.p_2.b(velocity).isNaN()) 0f else X0.p_2.b(velocity),
                                if (!X0.p_2.c(velocity).isNaN()) X0.p_2.c(velocity) else 0f
                            )
                        )
                    )
                }

                return kotlin.Unit
            }
        }
    }
}
