// Out of the build: UploadPhotos.kt's copies of the standard library's progression last-element
// arithmetic and the Mapbox Search SDK's request-options mappers; the app's part is
// UploadPhotosProgress.

import com.mapbox.geojson.BoundingBox
import com.mapbox.search.internal.bindgen.QueryType
import com.mapbox.search.internal.bindgen.RequestOptions
import java.util.concurrent.TimeUnit
import kotlin.math.floor

/**
 * Returns the last element of the progression from [start] to [end] with the given [step].
 */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    // A positive step walks upwards, so end is lowered to the nearest value that start can reach.
    // When start is not below end, control falls through to the final return and end comes back
    // unchanged.
    if (step > 0) {
        if (start < end) {
            val endRem = end % step
            val startRem = start % step
            // Kotlin's % keeps the sign of the dividend, so each remainder is first folded into
            // 0..step-1. The difference is folded again, which gives how far end lies past the
            // last element. For start 1, end 10, step 4: endRem 2, startRem 1, diff 1, result 9
            // (1, 5, 9). For start -3, end 5, step 4: startRem -3 becomes 1, endRem 1, diff 0,
            // result 5.
            val diff = ((if (endRem < 0) endRem + step else endRem) -
                (if (startRem < 0) startRem + step else startRem)) % step
            return end - (if (diff < 0) diff + step else diff)
        }
    } else {
        // In this branch step is zero or negative, and zero is rejected here. Only negative steps
        // go on.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val positiveStep = -step
            val startRem = start % positiveStep
            val endRem = end % positiveStep
            val diff = ((if (startRem < 0) startRem + positiveStep else startRem) -
                (if (endRem < 0) endRem + positiveStep else endRem)) % positiveStep
            // This mirrors the positive case: end is raised by the gap to the last element going
            // downwards. For start 10, end 1, step -4: startRem 2, endRem 1, diff 1, result 2 (10,
            // 6, 2).
            return (if (diff < 0) diff + positiveStep else diff) + end
        }
    }
    // This is also reached by a negative step whose start is not above end.
    return end
}

/**
 * The receiver's n is converted to core search options. Fields m, q, o, p and r fill
 * RequestOptions positionally, and s goes into the wrapper.
 */
fun b9.m_2.toCoreRequestOptions(): e9.a_2 {
    val coreOptions = toCoreSearchOptions(n)
    val core = RequestOptions(m, q, coreOptions, o, p, r)
    return e9.a_2(core, s)
}

fun e9.a_2.toSearchRequestOptions(): b9.m_2 {
    val core = m
    val query = core.query
    val endpoint = core.endpoint
    val coreOptions = core.options
    val proximity = coreOptions.proximity
    // A null bbox stays null. Otherwise its min and max points become a GeoJSON BoundingBox.
    val boundingBox = coreOptions.bbox?.let { BoundingBox.fromPoints(it.min, it.max) }
    val countries = coreOptions.countries?.map { q9.b_2(it) }
    val fuzzyMatch = coreOptions.fuzzyMatch
    val languages = coreOptions.language?.map { q9.c_2(it) }
    var limit = coreOptions.limit
    // Non-positive limits are rejected and dropped
    if (limit != null && limit <= 0) {
        debugAssert(false) { "Invalid limit: $limit" }
        limit = null
    }
    // The when is the lambda's value, so it must cover every QueryType constant. Each constant
    // maps to the b9.k_2 entry of the same name, and a null list stays null.
    val types = coreOptions.types?.map { type ->
        when (type) {
            QueryType.COUNTRY -> b9.k_2.COUNTRY
            QueryType.REGION -> b9.k_2.REGION
            QueryType.POSTCODE -> b9.k_2.POSTCODE
            QueryType.DISTRICT -> b9.k_2.DISTRICT
            QueryType.PLACE -> b9.k_2.PLACE
            QueryType.LOCALITY -> b9.k_2.LOCALITY
            QueryType.NEIGHBORHOOD -> b9.k_2.NEIGHBORHOOD
            QueryType.STREET -> b9.k_2.STREET
            QueryType.ADDRESS -> b9.k_2.ADDRESS
            QueryType.POI -> b9.k_2.POI
            QueryType.CATEGORY -> b9.k_2.CATEGORY
            QueryType.BRAND -> {
                // Brand has no counterpart; it is reported and treated as a point of interest
                IllegalStateException("CoreQueryType.BRAND is not supported")
                logError("CoreQueryType.BRAND is not supported")
                b9.k_2.POI
            }
        }
    }
    val requestDebounce = coreOptions.requestDebounce
    val origin = coreOptions.origin
    // Navigation options exist only when navProfile is set. etaType may still be null inside them.
    val navigationOptions = coreOptions.navProfile?.let { navProfile ->
        app.search.F_2(q9.d_2(navProfile), coreOptions.etaType?.let { b9.f_2(it) })
    }
    // Route options need both route and timeDeviation; if either is missing, the result is null.
    val routeOptions = if (coreOptions.route != null && coreOptions.timeDeviation != null) {
        val route = coreOptions.route!!
        val timeDeviation: Double = coreOptions.timeDeviation!!
        val sarType = coreOptions.sarType?.let { b9.r_2(it) }
        // Whole minutes are kept as minutes, fractional ones are converted to nanoseconds
        val deviation = if (floor(timeDeviation) == timeDeviation) {
            // For example, 2.0 becomes 2 minutes.
            b9.t_2(timeDeviation.toLong(), TimeUnit.MINUTES, sarType)
        } else {
            // For example, 1.5 minutes is 60,000,000,000 × 1.5 = 90,000,000,000 nanoseconds.
            b9.t_2((TimeUnit.MINUTES.toNanos(1L) * timeDeviation).toLong(), TimeUnit.NANOSECONDS, sarType)
        }
        b9.u_2(route, deviation)
    } else {
        null
    }
    val addonAPI = coreOptions.addonAPI
    val ignoreUR = coreOptions.ignoreUR
    val urDistanceThreshold = coreOptions.urDistanceThreshold
    // The arguments are positional, so their order alone binds each value to its parameter.
    val searchOptions = app.search.G_2(
        proximity,
        boundingBox,
        countries,
        fuzzyMatch,
        languages,
        limit,
        types,
        requestDebounce,
        origin,
        navigationOptions,
        routeOptions,
        addonAPI,
        ignoreUR,
        urDistanceThreshold
    )
    // The receiver's own n is passed on unchanged as the last argument.
    return b9.m_2(
        query,
        searchOptions,
        core.proximityRewritten,
        core.originRewritten,
        endpoint,
        core.sessionID,
        n
    )
}
