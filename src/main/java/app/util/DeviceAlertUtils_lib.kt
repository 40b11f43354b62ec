// Out of the build: the Mapbox Search SDK's ImageInfo mappers that shared DeviceAlertUtils.kt;
// the app's part is AlertContent.

import com.mapbox.search.internal.bindgen.ImageCategory
import com.mapbox.search.internal.bindgen.ImageInfo

/**
 * Matching is exact and case-sensitive, so any other string, such as "charger", gives a null
 * category rather than an error; the other fields pass through in constructor order.
 */
fun s9.b_2.toImageInfo(): ImageInfo {
    val category = when (q) {
        "EV_CHARGER" -> ImageCategory.CHARGER
        "LOCATION" -> ImageCategory.LOCATION
        "ENTRANCE" -> ImageCategory.ENTRANCE
        "EV_NETWORK" -> ImageCategory.NETWORK
        "OTHER" -> ImageCategory.OTHER
        "EV_OPERATOR" -> ImageCategory.OPERATOR
        "EV_OWNER" -> ImageCategory.OWNER
        else -> null
    }
    return ImageInfo(m, n, o, p, category, r)
}

/**
 * This is the inverse of toImageInfo for all seven categories, so a recognised name survives a
 * round trip; the when has no else branch, so it must list every ImageCategory constant.
 */
fun ImageInfo.toImageData(): s9.b_2 {
    val categoryName = when (category) {
        null -> null
        ImageCategory.CHARGER -> "EV_CHARGER"
        ImageCategory.ENTRANCE -> "ENTRANCE"
        ImageCategory.LOCATION -> "LOCATION"
        ImageCategory.NETWORK -> "EV_NETWORK"
        ImageCategory.OPERATOR -> "EV_OPERATOR"
        ImageCategory.OTHER -> "OTHER"
        ImageCategory.OWNER -> "EV_OWNER"
    }
    return s9.b_2(url, width, height, thumbnail, categoryName, type)
}
