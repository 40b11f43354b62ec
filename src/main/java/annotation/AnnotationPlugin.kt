/*
 * Creates annotation managers for four annotation types, tracks them through weak references, and
 * on cleanup removes their style layers and sources from the map and empties their listener and
 * annotation collections. onDelegateProvider must run before createAnnotationManager, because
 * every manager is built from the lateinit delegateProvider. Managers that nothing else holds can
 * be garbage collected; their references then return null and cleanup skips them. After cleanup
 * the list is empty, so later cleanup calls reach only managers created since.
 */
package annotation

import annotation.delegate.AnnotationLifecycle
import annotation.delegate.DelegateProvider
import annotation.delegate.DelegateProviderAware
import annotation.delegate.StyleLoadedListener
import annotation.impl.CircleAnnotationImpl
import annotation.impl.PointAnnotationImpl
import annotation.impl.PolygonAnnotationImpl
import annotation.impl.PolygonLayerProvider
import annotation.impl.PolylineAnnotationImpl
import annotation.impl.PolylineLayerProvider

import com.mapbox.common.Cancelable
import com.mapbox.maps.Style

import java.lang.ref.WeakReference

class AnnotationPlugin : AnnotationLifecycle, DelegateProviderAware, StyleLoadedListener {
    /**
     * Set only by onDelegateProvider; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegateProvider: DelegateProvider
    private var width = 0
    private var height = 0
    /**
     * Weak references keep this list from holding managers alive on its own.
     */
    private val annotationRefs = mutableListOf<WeakReference<AnnotationManager>>()

    override fun onDelegateProvider(delegateProvider: DelegateProvider) {
        this.delegateProvider = delegateProvider
    }

    override fun onStyleChanged(style: Style) {}

    /**
     * Every branch builds the manager, then registers it in annotationRefs before returning it, so
     * cleanup can reach it.
     */
    fun createAnnotationManager(type: AnnotationType, annotationConfig: AnnotationConfig?): AnnotationImpl {
        val manager: AnnotationImpl = when (type) {
            // Each call takes the next value of the class-wide ID_GENERATOR, so successive polygon
            // managers get ids such as 1, then 2.
            AnnotationType.PolygonAnnotation -> PolygonAnnotationImpl(
                delegateProvider,
                annotationConfig,
                PolygonAnnotationImpl.ID_GENERATOR.incrementAndGet(),
                "polygonAnnotation",
                PolygonLayerProvider,
            ).apply {
                // Each listed fill property is entered as false in the new manager's map before it
                // is returned.
                dataDrivenPropertyUsageMap["fill-sort-key"] = false
                dataDrivenPropertyUsageMap["fill-color"] = false
                dataDrivenPropertyUsageMap["fill-opacity"] = false
                dataDrivenPropertyUsageMap["fill-outline-color"] = false
                dataDrivenPropertyUsageMap["fill-pattern"] = false
                dataDrivenPropertyUsageMap["fill-z-offset"] = false
                dataDrivenPropertyUsageMap["fill-color-use-theme"] = false
                dataDrivenPropertyUsageMap["fill-outline-color-use-theme"] = false
            }
            AnnotationType.CircleAnnotation -> CircleAnnotationImpl(delegateProvider, annotationConfig)
            AnnotationType.PolylineAnnotation -> PolylineAnnotationImpl(
                delegateProvider,
                annotationConfig,
                PolylineAnnotationImpl.ID_GENERATOR.incrementAndGet(),
                "polylineAnnotation",
                PolylineLayerProvider,
            ).apply {
                // Each listed line property is entered as false, as in the polygon branch.
                dataDrivenPropertyUsageMap["line-join"] = false
                dataDrivenPropertyUsageMap["line-sort-key"] = false
                dataDrivenPropertyUsageMap["line-z-offset"] = false
                dataDrivenPropertyUsageMap["line-blur"] = false
                dataDrivenPropertyUsageMap["line-border-color"] = false
                dataDrivenPropertyUsageMap["line-border-width"] = false
                dataDrivenPropertyUsageMap["line-color"] = false
                dataDrivenPropertyUsageMap["line-gap-width"] = false
                dataDrivenPropertyUsageMap["line-offset"] = false
                dataDrivenPropertyUsageMap["line-opacity"] = false
                dataDrivenPropertyUsageMap["line-pattern"] = false
                dataDrivenPropertyUsageMap["line-width"] = false
                dataDrivenPropertyUsageMap["line-border-color-use-theme"] = false
                dataDrivenPropertyUsageMap["line-color-use-theme"] = false
            }
            AnnotationType.PointAnnotation -> PointAnnotationImpl(delegateProvider, annotationConfig)
        }
        annotationRefs.add(WeakReference(manager))
        return manager
    }

    override fun cleanup() {
        annotationRefs.forEach {
            (it.get() as AnnotationImpl?)?.run {
                val mapboxMap = delegate.mapboxMap
                layerIds.forEach {
                    // Each removal is guarded by an existence check, so ids absent from the
                    // current style are skipped. Layers go before sources, so no removed layer
                    // still uses a source when that source is removed.
                    if (mapboxMap.styleLayerExists(it)) {
                        mapboxMap.removeStyleLayer(it)
                    }
                }
                sourceIds.forEach {
                    if (mapboxMap.styleSourceExists(it)) {
                        mapboxMap.removeStyleSource(it)
                    }
                }
                // Cancelling and then clearing means a second cleanup cannot cancel the same
                // handles again.
                cancelables.forEach(Cancelable::cancel)
                cancelables.clear()
                clickListeners.clear()
                longClickListeners.clear()
                dragListeners.clear()
                interactionListeners.clear()
                annotationMap.clear()
                dragAnnotationMap.clear()
                // Only cluster managers have these extra listener lists.
                if (this is ClusterAnnotationManager) {
                    clusterClickListeners.clear()
                    clusterLongClickListeners.clear()
                }
            }
        }
        // Emptying the list means later cleanup calls skip these managers.
        annotationRefs.clear()
    }

    override fun initialize() {}

    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
        // Visits each live manager; none of them reacts to size changes
        annotationRefs.forEach { it.get() }
    }
}
