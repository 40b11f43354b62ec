/*
 * Turns nullable numbers into display strings, returning "?" for null, using formatters lazily
 * injected from the global Koin container. formatWithDigits changes the shared NumberFormat's
 * fraction digits, and these settings carry over to later calls.
 */
package app.core

import android.icu.text.CompactDecimalFormat
import org.koin.core.context.GlobalContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object NumberFormatter : KoinComponent {
	fun formatCompact(number: Number?): String =
		number?.let {
			compactFormat.format(it)
		} ?: "?"

	// Reconfigures the shared formatter before each use.
	fun formatWithDigits(number: Number?, digits: Int): String =
		number?.let {
			numberFormat.minimumFractionDigits = digits
			numberFormat.maximumFractionDigits = digits
			numberFormat.format(it)
		} ?: "?"

	/**
	 * Going through toString keeps the float's shortest decimal form, so 0.1f becomes 0.1 rather
	 * than 0.100000001490116….
	 */
	fun formatFloat(value: Float?): String =
		value?.let { BigDecimal(it.toString()).formatDecimal() } ?: "?"

	fun roundTo(value: Float, digits: Int): Float =
		BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toFloat()

	fun BigDecimal.formatDecimal(): String =
		decimalFormat.format(this)

	// Converts a value in 10^-18 units into whole units.
	fun BigDecimal.scaleFromAtto(): BigDecimal =
		when (this) {
			// BigDecimal equality also compares scale, so only a scale-0 zero matches here; 0.00
			// is divided and returns zero at scale 18.
			BigDecimal.ZERO -> BigDecimal.ZERO
			else -> this.divide(BigDecimal("1000000000000000000"), 18, RoundingMode.HALF_UP)
		}

	/**
	 * Injection is resolved on first use, so Koin must already be started before any formatter is
	 * read.
	 */
	override fun getKoin(): Koin = GlobalContext.get()

	private val compactFormat by inject<CompactDecimalFormat>()
	private val numberFormat by inject<NumberFormat>()
	private val decimalFormat by inject<DecimalFormat>(named("0.00"))
}
