// Out of the build: ThemedSurfaces.kt's copies of Compose's bringIntoView parent search and of the
// Mapbox Search SDK's search-options mapper; the app's part is ThemedIcon and ThemedCard.

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.unit.toSize
import com.mapbox.search.internal.bindgen.LonLatBBox
import com.mapbox.search.internal.bindgen.SearchOptions
import java.util.concurrent.TimeUnit
import search.SearchRequestOptions
import search.TimeDeviation

        @JvmStatic
        suspend fun DelegatableNode.bringIntoView(boundsProvider: (() -> Rect?)?) {
            // A detached node has no place in the tree to search from, so the call returns without
            // making a request.
            if (!node.isAttached) return

            // 0x80000 is the node kind of bring-into-view parents; walk up the ancestors to the nearest one.
            var current: Modifier.Node? = node.parent
            // The search begins with this node's ancestors in its own layout node's chain, then
            // moves on to parent layout nodes.
            var layoutNode: LayoutNode? = requireLayoutNode()
            var parent: BringIntoViewModifierNode? = null
            search@ while (layoutNode != null) {
                // The head's aggregate kind set covers the whole chain, so a layout node with no
                // matching modifier is skipped without visiting its nodes.
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x80000 != 0) {
                    while (current != null) {
                        if (current.kindSet and 0x80000 != 0) {
                            // Searches this node and, depth first, the nodes it delegates to;
                            // stack holds the branches still to visit.
                            var candidate: Modifier.Node? = current
                            var stack: MutableVector<Modifier.Node>? = null
                            candidates@ while (candidate != null) {
                                if (candidate is BringIntoViewModifierNode) {
                                    parent = candidate
                                    break@search
                                }
                                // A delegating node may hold several matching delegates. With
                                // exactly one, the search follows it directly; with two or more,
                                // all of them are queued on stack, which is created lazily.
                                if (candidate.kindSet and 0x80000 != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x80000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                // The first match was already taken as candidate; it
                                                // is pushed here so it is not lost once a second
                                                // match shows up.
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue@candidates
                                    }
                                }
                                // Takes the next queued node, if any; when none remain, the
                                // candidates loop ends and the walk moves on to current's parent.
                                candidate = stack.pop()
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                // Starting from the tail means the parent's whole modifier chain is checked, from
                // its last node toward its first.
                current = layoutNode?.nodes?.tail
            }

            val found = parent ?: return
            val coordinates = requireLayoutCoordinates()
            found.bringIntoView(coordinates) {
                // When no provider is given or it returns null, the node's full bounds from its
                // own origin are used; for example, a 200×50 node gives Rect(0, 0, 200, 50).
                boundsProvider?.invoke() ?: coordinates.size.toSize().toRect()
            }
        }

        @JvmStatic
        fun SearchRequestOptions.toSearchOptions(): SearchOptions {
            // These two values carry the raw names of the navigation profile and the ETA type into
            // the third and fourth constructor slots; both are null without navigationOptions.
            val proximityLon = navigationOptions?.navigationProfile?.rawName
            val proximityLat = navigationOptions?.etaType?.rawName
            val searchBoundingBox = boundingBox?.run { LonLatBBox(southwest(), northeast()) }
            val countries = this.countries?.map { it.code }
            // This list is filled from the language codes and passed in the eighth constructor
            // slot.
            val entityTypes = languages?.map { it.code }
            val geoTrigger = types?.let { SearchTypeMappers.toCoreTypes(it) }
            val route = routeOptions?.route
            val sarType = routeOptions?.deviation?.sarType?.rawName
            // Any deviation is expressed in minutes as a Double; the value is null when
            // routeOptions is absent.
            val timeDeviationMinutes = routeOptions?.let { options ->
                when (val deviation = options.deviation) {
                    is TimeDeviation -> {
                        val value = deviation.value
                        when (deviation.unit) {
                            // Sub-minute units are divided as doubles to keep fractions: 30
                            // seconds gives 0.5 and 90 000 milliseconds gives 1.5, where toMinutes
                            // would truncate to 0 and 1.
                            TimeUnit.NANOSECONDS -> value.toDouble() / TimeUnit.MINUTES.toNanos(1L)
                            TimeUnit.MICROSECONDS -> value.toDouble() / TimeUnit.MINUTES.toMicros(1L)
                            TimeUnit.MILLISECONDS -> value.toDouble() / TimeUnit.MINUTES.toMillis(1L)
                            TimeUnit.SECONDS -> value.toDouble() / TimeUnit.MINUTES.toSeconds(1L)
                            // Whole-minute and larger units convert without loss; for example, 2
                            // hours gives 120.0.
                            TimeUnit.MINUTES, TimeUnit.HOURS, TimeUnit.DAYS ->
                                deviation.unit.toMinutes(value).toDouble()
                        }
                    }
                    else -> {
                        val type = deviation.javaClass
                        // Anonymous classes have an empty simple name, so their full binary name
                        // is used in the message instead.
                        val name = if (type.isAnonymousClass) type.name else type.simpleName
                        throw IllegalStateException("Unknown Deviation subclass: $name.")
                    }
                }
            }

            // Arguments are positional, so their order must match the SearchOptions constructor;
            // the last four are always false and null.
            return SearchOptions(
                proximity,
                origin,
                proximityLon,
                proximityLat,
                searchBoundingBox,
                countries,
                fuzzyMatch,
                entityTypes,
                limit,
                geoTrigger,
                ignoreIndexableRecords,
                indexableRecordsDistanceThresholdMeters,
                requestDebugInfo,
                route,
                sarType,
                timeDeviationMinutes,
                unsafeParameters,
                false,
                null,
                null,
                null
            )
        }
