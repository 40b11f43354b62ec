// Out of the build: ResultCardUtils.kt's copies of the Mapbox Search SDK's ApiType mapper and ZXing's
// grid sampling; the app's part is showResultCard.

import com.mapbox.search.internal.bindgen.ApiType

/**
 * This is a one-to-one mapping of the three constants; with no else branch, the when must cover
 * every b9.a_2 value.
 */
fun b9.a_2.toApiType() = when (this) {
    b9.a_2.GEOCODING -> ApiType.GEOCODING
    b9.a_2.SBS -> ApiType.SBS
    b9.a_2.SEARCH_BOX -> ApiType.SEARCH_BOX
}

// Samples this matrix through a perspective transform into a new matrix of the given size.
@Throws(y7.h_2::class)
fun E7.b_2.sampleGrid(
    columns: Int,
    rows: Int,
    transform: E7.g_2
): E7.b_2 {
    // An empty or negative target size is rejected with y7.h_2.o before anything is allocated.
    if (columns <= 0 || rows <= 0) {
        throw y7.h_2.o
    }
    val result = E7.b_2(columns, rows)
    // Holds one row of sample positions as x,y pairs and is reused for every row.
    val points = FloatArray(columns * 2)
    for (i3 in 0 until rows) {
        // Samples are taken at cell centres: for row 3, y is 3.5, and the pair at index 4 belongs
        // to column 2, so its x is 2.5.
        val f = i3.toFloat() + 0.5f
        var i4 = 0
        while (i4 < points.size) {
            points[i4] = (i4 / 2).toFloat() + 0.5f
            points[i4 + 1] = f
            i4 += 2
        }
        val lastIndex = points.size - 1
        var p = 0
        while (p < lastIndex) {
            val x = points[p]
            val y = points[p + 1]
            val denominator = transform.f * y + transform.c * x + transform.i
            points[p] = (transform.d * y + transform.a * x + transform.g) / denominator
            points[p + 1] = (transform.e * y + transform.b * x + transform.h) / denominator
            p += 2
        }
        val width = this.m
        var height = this.n
        var i5 = 0
        var z2 = true
        // Walks from the row's start. A coordinate of exactly -1 moves to 0, and one equal to the
        // width or height moves to the last index (with width 100, x 100 becomes 99). Anything
        // farther out throws, and the walk stops after the first point that needed no nudge.
        while (true) {
            height = this.n
            if (i5 >= lastIndex || !z2) {
                break
            }
            val x = points[i5].toInt()
            val y = points[i5 + 1].toInt()
            if (x < -1 || x > width || y < -1 || y > height) {
                throw y7.h_2.o
            }
            if (x == -1) {
                points[i5] = 0.0f
                z2 = true
            } else if (x != width) {
                z2 = false
            } else {
                points[i5] = (width - 1).toFloat()
                z2 = true
            }
            if (y == -1) {
                points[i5 + 1] = 0.0f
                z2 = true
            } else if (y == height) {
                height--
                points[i5 + 1] = height.toFloat()
                z2 = true
            }
            i5 += 2
        }
        var z = true
        var i6 = points.size - 2
        // Applies the same nudging backwards from the row's end, so points only slightly outside
        // at either end are pulled in.
        while (i6 >= 0 && z) {
            val x2 = points[i6].toInt()
            val y2 = points[i6 + 1].toInt()
            if (x2 < -1 || x2 > width || y2 < -1 || y2 > height) {
                throw y7.h_2.o
            }
            if (x2 == -1) {
                points[i6] = 0.0f
                z = true
            } else if (x2 != width) {
                z = false
            } else {
                points[i6] = (width - 1).toFloat()
                z = true
            }
            if (y2 == -1) {
                points[i6 + 1] = 0.0f
                z = true
            } else if (y2 == height) {
                points[i6 + 1] = (height - 1).toFloat()
                z = true
            }
            i6 -= 2
        }
        // Each pair is truncated with toInt; where b returns true for it, result.f gets the output
        // column i7 / 2 and row i3.
        for (i7 in points.indices step 2) {
            try {
                if (b(
                        points[i7].toInt(),
                        points[i7 + 1].toInt()
                    )
                ) {
                    result.f(i7 / 2, i3)
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Neither walk checked the interior points, so an out-of-range read there surfaces
                // as the same y7.h_2.o.
                throw y7.h_2.o
            }
        }
    }
    return result
}
