// Out of the build: Compose's Color.modulate copy that shared DateUtils.kt; the app's part is the
// LocalDate helpers.
import j0.q_2

internal fun Float.scale(value: Long): Long {
    // Only factors below 1 are applied; NaN or 1 and above return value unchanged.
    return if (!this.isNaN() && this < 1) q_2.b(q_2.d(value) * this, value)
    else value
}

