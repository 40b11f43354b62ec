// Out of the build: the Mapbox Search SDK's QueryType mapper that shared MessageView.kt; the app's
// part is DataMessage.

import com.mapbox.search.internal.bindgen.QueryType

/**
 * A null list stays null instead of becoming empty. Each value maps to the same-named QueryType,
 * keeping order and duplicates.
 */
fun toCoreQueryTypes(types: List<b9.k_2>?): List<QueryType>? {
    return types?.map {
        when (it) {
            b9.k_2.COUNTRY -> QueryType.COUNTRY
            b9.k_2.REGION -> QueryType.REGION
            b9.k_2.POSTCODE -> QueryType.POSTCODE
            b9.k_2.DISTRICT -> QueryType.DISTRICT
            b9.k_2.PLACE -> QueryType.PLACE
            b9.k_2.LOCALITY -> QueryType.LOCALITY
            b9.k_2.NEIGHBORHOOD -> QueryType.NEIGHBORHOOD
            b9.k_2.STREET -> QueryType.STREET
            b9.k_2.ADDRESS -> QueryType.ADDRESS
            b9.k_2.POI -> QueryType.POI
            b9.k_2.CATEGORY -> QueryType.CATEGORY
        }
    }
}
