// Out of the build: DeviceDetailsFlowCollector's secondary constructor and kinds 1-9 and the last branch,
// which copy Compose ripple/indication collectors, a map-point callback, Kable's scan filter and
// kotlinx.coroutines flow operators; the app's collectors are kinds 0 and 10.

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalUuidApi::class)
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import com.mapbox.geojson.Point
import kotlin.jvm.internal.Ref
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toKotlinUuid
import kotlinx.coroutines.flow.internal.AbortFlowException
    /**
     * Builds kind 9, whose branch uses the predicate and the result slot to capture a matching
     * value.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(9, predicate, result)
            /**
             * Kind 1 keeps, in delegate, the list of interactions still in progress. Enter, Focus
             * and Press are added, and each end event removes the start it refers to, with Release
             * and Cancel both removing their press.
             */
            1 -> {
                val interaction = value as Interaction
                val interactions = delegate as app.collections.C_2
                if (interaction is HoverInteraction.Enter ||
                    interaction is FocusInteraction.Focus ||
                    interaction is PressInteraction.Press
                ) {
                    interactions.a(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    interactions.h(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.h(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    interactions.h(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    interactions.h(interaction.press)
                }
                // Flags are recomputed from every remaining entry on each event, so an interaction
                // that has ended drops out. Example: hover then press gives 2 or 4 = 6; after the
                // release only hover remains, giving 2.
                val content = interactions.a
                val size = interactions.b
                // Bit flags: focus = 1, hover = 2, press = 4
                var flags = 0
                for (i in 0 until size) {
                    when (content[i] as Interaction) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                (state as I.j_2).b.h(flags)
            }

            /**
             * Kind 2: a press starts a new ripple and stores it in node.u, creating the container
             * on first use and caching it in node.t. Release and Cancel call d() on the stored
             * ripple, if there is one. Any other interaction goes to node.n.c with the state.
             */
            2 -> {
                val interaction = value as Interaction
                val node = delegate as M.a_2
                if (interaction is PressInteraction.Press) {
                    var container = node.t
                    if (container == null) {
                        container = M.z_2.a(node.s)
                        node.t = container
                    }
                    val ripple = container.a(node)
                    val size = node.w
                    val radius = node.x
                    val color = (node.q.value as j0.q_2).a
                    val alpha = (node.r.value as M.h_2).d
                    val onInvalidate = node.y
                    ripple.b(interaction, node.o, size, radius, color, alpha, onInvalidate)
                    node.u.value = ripple
                } else if (interaction is PressInteraction.Release) {
                    (node.u.value as M.t_2?)?.d()
                } else if (interaction is PressInteraction.Cancel) {
                    (node.u.value as M.t_2?)?.d()
                } else {
                    node.n.c(interaction, state as Yb.v_2)
                }
            }

            /**
             * Kind 3: press interactions go to s0 when node.I is set and are otherwise passed to
             * node.J.a. Other interactions go to a state layer that is created on first need from
             * B and E, registered with B0.l_2.k(node) and cached in node.F.
             */
            3 -> {
                val interaction = value as Interaction
                val node = delegate as M.w_2
                if (interaction is PressInteraction) {
                    if (node.I) {
                        node.s0(interaction)
                    } else {
                        node.J.a(interaction)
                    }
                } else {
                    var stateLayer = node.F
                    if (stateLayer == null) {
                        val rippleAlpha = node.E
                        val bounded = node.B
                        stateLayer = D.s_2(bounded, rippleAlpha)
                        B0.l_2.k(node)
                        node.F = stateLayer
                    }
                    stateLayer.c(interaction, state as Yb.v_2)
                }
            }

            /**
             * Kind 4 passes the point to o.e and does nothing when o is null.
             */
            4 -> {
                val point = value as Point
                (delegate as P8.s_2).o?.e(point)
            }

            /**
             * Kind 5 hands the event and target to d.
             */
            5 -> {
                val event = value as T2.c_2
                val target = state as X2.o_2
                (delegate as T2.i).d(target, event)
            }

            /**
             * Kind 6 emits an advertisement when the filter list is empty, or when any filter set
             * has all of its filters match. An F_2 filter matches a device name starting with
             * "SampleStation". Any filter type other than F_2 or G_2 throws
             * NoWhenBranchMatchedException.
             */
            6 -> {
                val advertisement = value as a8.r0_2
                val scanner = state as O6.u_2
                val filters = (scanner.p as a8.p0_2).b
                val matches = if (filters.isEmpty()) {
                    true
                } else {
                    val scanResult = advertisement.m
                    val serviceUuids: List<Uuid?> =
                        scanResult.scanRecord?.serviceUuids?.map { it.uuid.toKotlinUuid() } ?: emptyList()
                    val deviceName = scanResult.scanRecord?.deviceName
                    // Remaining advertisement fields are read but not used by the filters
                    scanResult.device.address
                    scanResult.scanRecord?.manufacturerSpecificData
                        ?.takeIf { it.size() != 0 }
                        ?.let {
                            it.keyAt(0)
                            it.valueAt(0)
                        }
                    scanResult.scanRecord?.serviceData?.mapKeys { it.key.uuid.toKotlinUuid() }
                    filters.any { filterSet ->
                        (filterSet as app.bluetooth.I_2).a.all { filter ->
                            when (filter) {
                                is app.bluetooth.F_2 -> deviceName != null && deviceName.startsWith("SampleStation")
                                is app.bluetooth.G_2 -> serviceUuids.contains(null)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                if (matches) {
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }

            /**
             * Kind 7 emits only the observations whose a equals the characteristic in state.
             */
            7 -> {
                val observation = value as app.bluetooth.X_2
                val characteristic = state as a8.l0_2
                if (observation.a == characteristic) {
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }

            /**
             * Kind 8 records any throwable from the downstream emit into the state ref and
             * rethrows it, so the caller both sees the failure and can read it afterwards.
             */
            8 -> {
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (state as Ref.ObjectRef<Any?>).element = e
                    throw e
                }
            }

            /**
             * Kind 9 stores the first value the predicate accepts, then throws AbortFlowException
             * carrying this collector, which stops the upstream flow.
             */
            9 -> {
                if ((delegate as suspend (Any?) -> Boolean)(value)) {
                    (state as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }


            else -> {
                // Other kinds compare each expected name in state with the found names, ignoring
                // case, and collect the expected spelling. Example: expected Heart and Temp with
                // found heart gives {Heart}. The set is emitted only when it is non-empty, so a
                // batch with no match emits nothing.
                val found = value as Set<String>
                val matched = buildSet {
                    for (expected in state as Array<String>) {
                        for (name in found) {
                            if (expected.equals(name, ignoreCase = true)) {
                                add(expected)
                            }
                        }
                    }
                }
                if (matched.isNotEmpty()) {
                    (delegate as FlowCollector<Any?>).emit(matched)
                }
            }
