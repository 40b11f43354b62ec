/*
 * Converts search results between the Mapbox bindgen SearchResult and l9.i, field by field in both
 * directions. Result types are mapped constant by constant, while nested addresses, the suggest
 * action and the bounding box are rebuilt as the matching type on the other side, each kept null
 * when absent. The two directions are not exact inverses, so a round trip can change some values.
 * getMessagingPrefs is a separate helper that opens a fixed preferences file.
 */
package app.util

import O4.D4_2
import android.content.Context
import android.content.SharedPreferences
import com.mapbox.geojson.BoundingBox
import com.mapbox.search.internal.bindgen.LonLatBBox
import com.mapbox.search.internal.bindgen.ResultType
import com.mapbox.search.internal.bindgen.SearchAddress
import com.mapbox.search.internal.bindgen.SearchAddressCountry
import com.mapbox.search.internal.bindgen.SearchAddressRegion
import com.mapbox.search.internal.bindgen.SearchResult
import com.mapbox.search.internal.bindgen.SuggestAction

fun fromBindgenSearchResult(result: SearchResult): l9.i {
    // The when is an expression over ResultType, so it must cover every constant; adding one to
    // the enum stops this from compiling until it is mapped.
    val types = result.types.map { type ->
        when (type) {
            ResultType.UNKNOWN -> l9.e_2.UNKNOWN
            ResultType.COUNTRY -> l9.e_2.COUNTRY
            ResultType.REGION -> l9.e_2.REGION
            ResultType.PLACE -> l9.e_2.PLACE
            ResultType.DISTRICT -> l9.e_2.DISTRICT
            ResultType.LOCALITY -> l9.e_2.LOCALITY
            ResultType.NEIGHBORHOOD -> l9.e_2.NEIGHBORHOOD
            ResultType.ADDRESS -> l9.e_2.ADDRESS
            ResultType.POI -> l9.e_2.POI
            ResultType.BRAND -> l9.e_2.BRAND
            ResultType.CATEGORY -> l9.e_2.CATEGORY
            ResultType.USER_RECORD -> l9.e_2.USER_RECORD
            ResultType.STREET -> l9.e_2.STREET
            ResultType.POSTCODE -> l9.e_2.POSTCODE
            ResultType.BLOCK -> l9.e_2.BLOCK
            ResultType.QUERY -> l9.e_2.QUERY
        }
    }

    // A null address list stays null and an empty one stays empty; each present string passes
    // through D4_2.a, null fields skip it and stay null, and region and country keep only their
    // names.
    val addresses = result.addresses?.map { address ->
        l9.j_2(
            address.houseNumber?.let { D4_2.a(it) },
            address.street?.let { D4_2.a(it) },
            address.neighborhood?.let { D4_2.a(it) },
            address.locality?.let { D4_2.a(it) },
            address.postcode?.let { D4_2.a(it) },
            address.place?.let { D4_2.a(it) },
            address.district?.let { D4_2.a(it) },
            address.region?.name?.let { D4_2.a(it) },
            address.country?.name?.let { D4_2.a(it) }
        )
    }

    // The min and max corners become the two points of the BoundingBox; toBindgenSearchResult
    // reads them back with southwest() and northeast() in the same order.
    val bbox = result.bbox?.let { box ->
        BoundingBox.fromPoints(box.min, box.max)
    }

    val action = result.action?.let { action ->
        app.model.G_2(action.endpoint, action.path, action.query, action.body, action.multiRetrievable)
    }

    // Arguments are positional, so the labelled order must match the l9.i constructor; eta comes
    // last here.
    return l9.i(
        /* id = */ result.id,
        /* mapboxId = */ result.mapboxId,
        /* types = */ types,
        /* names = */ result.names,
        /* namePreferred = */ result.namePreferred,
        /* languages = */ result.languages,
        /* addresses = */ addresses,
        /* descrAddress = */ result.descrAddress,
        /* matchingName = */ result.matchingName,
        /* fullAddress = */ result.fullAddress,
        /* distance = */ result.distance,
        /* center = */ result.center,
        /* accuracy = */ result.accuracy,
        /* routablePoints = */ result.routablePoints,
        /* bbox = */ bbox,
        /* categories = */ result.categories,
        /* categoryIDs = */ result.categoryIDs,
        /* brand = */ result.brand,
        /* brandID = */ result.brandID,
        /* icon = */ result.icon,
        /* metadata = */ result.metadata,
        /* externalIDs = */ result.externalIDs,
        /* layer = */ result.layer,
        /* userRecordID = */ result.userRecordID,
        /* userRecordPriority = */ result.userRecordPriority,
        /* action = */ action,
        /* serverIndex = */ result.serverIndex,
        /* eta = */ result.eta
    )
}

fun toBindgenSearchResult(suggestion: l9.i): SearchResult {
    // The reverse when is also exhaustive, over l9.e_2, so both maps must be edited together.
    val types = suggestion.o.map { type ->
        when (type) {
            l9.e_2.QUERY -> ResultType.QUERY
            l9.e_2.CATEGORY -> ResultType.CATEGORY
            l9.e_2.BRAND -> ResultType.BRAND
            l9.e_2.POI -> ResultType.POI
            l9.e_2.STREET -> ResultType.STREET
            l9.e_2.BLOCK -> ResultType.BLOCK
            l9.e_2.ADDRESS -> ResultType.ADDRESS
            l9.e_2.NEIGHBORHOOD -> ResultType.NEIGHBORHOOD
            l9.e_2.POSTCODE -> ResultType.POSTCODE
            l9.e_2.PLACE -> ResultType.PLACE
            l9.e_2.DISTRICT -> ResultType.DISTRICT
            l9.e_2.LOCALITY -> ResultType.LOCALITY
            l9.e_2.REGION -> ResultType.REGION
            l9.e_2.COUNTRY -> ResultType.COUNTRY
            l9.e_2.USER_RECORD -> ResultType.USER_RECORD
            l9.e_2.UNKNOWN -> ResultType.UNKNOWN
        }
    }

    // Strings are copied as they are, without D4_2.a, and region and country are rebuilt from the
    // name alone with the other two arguments null.
    val addresses = suggestion.s?.map { address ->
        SearchAddress(
            /* houseNumber = */ address.m,
            /* street = */ address.n,
            /* neighborhood = */ address.o,
            /* locality = */ address.p,
            /* postcode = */ address.q,
            /* place = */ address.r,
            /* district = */ address.s,
            /* region = */ address.t?.let { SearchAddressRegion(it, null, null) },
            /* country = */ address.u?.let { SearchAddressCountry(it, null, null) }
        )
    }

    val action = suggestion.L?.let { action ->
        SuggestAction(
            /* endpoint = */ action.m,
            /* path = */ action.n,
            /* query = */ action.o,
            /* body = */ action.p,
            /* multiRetrievable = */ action.q
        )
    }

    val bbox = suggestion.A?.let { box ->
        LonLatBBox(box.southwest(), box.northeast())
    }

    // SearchResult takes eta right after distance and bbox last, unlike l9.i, so reorder by label
    // when editing.
    return SearchResult(
        /* id = */ suggestion.m,
        /* mapboxId = */ suggestion.n,
        /* types = */ types,
        /* names = */ suggestion.p,
        /* namePreferred = */ suggestion.q,
        /* languages = */ suggestion.r,
        /* addresses = */ addresses,
        /* descrAddress = */ suggestion.t,
        /* matchingName = */ suggestion.u,
        /* fullAddress = */ suggestion.v,
        /* distance = */ suggestion.w,
        /* eta = */ suggestion.N,
        /* center = */ suggestion.x,
        /* accuracy = */ suggestion.y,
        /* routablePoints = */ suggestion.z,
        /* categories = */ suggestion.B,
        /* categoryIDs = */ suggestion.C,
        /* brand = */ suggestion.D,
        /* brandID = */ suggestion.E,
        /* icon = */ suggestion.F,
        /* metadata = */ suggestion.G,
        /* externalIDs = */ suggestion.H,
        /* layer = */ suggestion.I,
        /* userRecordID = */ suggestion.J,
        /* userRecordPriority = */ suggestion.K,
        /* action = */ action,
        /* serverIndex = */ suggestion.M,
        /* bbox = */ bbox
    )
}

/**
 * Falls back to the given context when applicationContext is null; mode 0 is Context.MODE_PRIVATE,
 * and the fixed file name means every caller shares one preferences file.
 */
fun getMessagingPrefs(context: Context): SharedPreferences {
    val applicationContext = context.applicationContext
    return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
}
