/*
 * Implements several callback interfaces on one class. Its instance methods update a card
 * background and its holder's insets, summarize a ListPreference, log profile installer result
 * codes, test a day against a list and return a fixed cache config. The companion holds stateless
 * helpers that clear one field of a response, check header names against the eight hop-by-hop
 * names and binary-search a sorted newline-separated byte list.
 */
package profile

import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import org.json.JSONObject

class ProfileInstallHelper : com.google.crypto.tink.shaded.protobuf.D_2, X1.b_2,
    com.google.android.material.datepicker.e_2, g2.n_2, l2.c_2, v6.e_2 {

    override fun getId(): Int {
        return 1
    }

    /**
     * Stores the padding and the card's two flags in the background's e, f and g fields. It then
     * sets the holder's insets from the background's e and a, or sets them to zero when compat
     * padding is off.
     */
    fun updateCardPadding(holder: p3.b_2, padding: Float) {
        val background = holder.n as s.b_2
        val card = holder.o as s.a_2
        val useCompatPadding = card.useCompatPadding
        val preventCornerOverlap = card.preventCornerOverlap
        // The background is only updated when one of its values changed.
        if (padding != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = padding
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        if (!card.useCompatPadding) {
            holder.f(0, 0, 0, 0)
            return
        }
        val drawable: s.b_2 = holder.n as s.b_2
        val elevation = drawable.e
        val radius = drawable.a
        val vInsetForRadius: Float = s.c_2.a(elevation, radius, card.preventCornerOverlap)
        // The inset is rounded up, so 2.3 becomes 3; the first value serves left and right, and
        // the second serves top and bottom.
        val leftInset: Int = Math.ceil(vInsetForRadius.toDouble()).toInt()
        val hInsetForRadius: Float = s.c_2.b(elevation, radius, card.preventCornerOverlap)
        val topInset: Int = Math.ceil(hInsetForRadius.toDouble()).toInt()
        holder.f(leftInset, topInset, leftInset, topInset)
    }

    /**
     * z(h0) gives an index into the entries array f0. A negative index or a null f0 gives an empty
     * title and the not_set string; otherwise a repeated lookup returns the entry at that index.
     */
    override fun a(preference: Preference): CharSequence? {
        val language: ListPreference = preference as ListPreference
        val index: Int = language.z(language.h0)
        val entries = language.f0
        val title: CharSequence? = if (index >= 0 && entries != null) entries[index] else null
        if (TextUtils.isEmpty(title)) {
            return language.m.getString(R.string.not_set)
        }
        val summaryIndex: Int = language.z(language.h0)
        if (summaryIndex >= 0) {
            val summaryEntries = language.f0
            if (summaryEntries != null) {
                return summaryEntries[summaryIndex]
            }
        }
        return null
    }

    /**
     * Maps the code to its label and logs it under the ProfileInstaller tag; code 9 and codes
     * outside 1 to 11 give an empty message.
     */
    override fun b(resultCode: Int, throwable: Serializable?) {
        val exceptionMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6 to 8 come with the throwable that caused them.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // The throwable is cast to Throwable, so callers pass one or null for these codes.
            Log.e(
                "ProfileInstaller",
                exceptionMessage,
                throwable as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", exceptionMessage)
        }
    }

    /**
     * Returns true at the first element whose k(day) is true; the safe call skips null elements,
     * and an empty list gives false.
     */
    override fun d(column: ArrayList<*>, day: Long): Boolean {
        with(column.iterator()) {
            forEach {
                if ((it as com.google.android.material.datepicker.b_2?)?.k(day) == true) return true
            }
        }
        return false
    }

    override fun f(timeoutMs: Y0.c_2, json: JSONObject): v6.c_2 {
        return createCacheConfig(timeoutMs)
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        @JvmField
        var instance: ProfileInstallHelper? = null

        /**
         * Null stays null, and an object whose s is null comes back unchanged; otherwise it is
         * rebuilt through v() with g cleared.
         */
        @JvmStatic
        fun stripResponseBody(response: kc.U_2?): kc.U_2? {
            var response = response
            if (response != null) {
                if (response.s != null) {
                    val builder = response.v()
                    builder.g = null
                    response = builder.a()
                }
            }
            return response
        }

        /**
         * The first argument is the current time plus 3,600,000 ms, one hour ahead; the other
         * arguments are fixed.
         */
        @JvmStatic
        fun createCacheConfig(timeoutMs: Y0.c_2): v6.c_2 {
            return v6.c_2(System.currentTimeMillis() + 3600000, I3.l_2(8), v6.b_2(true, false, false), 10.0, 1.2, 60)
        }

        /**
         * Returns false for the eight listed names in any letter case and true for any other name,
         * including null, since equals with null is false.
         */
        @JvmStatic
        fun isHopByHopHeader(name: String?): Boolean {
            return ("Connection".equals(name, ignoreCase = true)
                    || "Keep-Alive".equals(name, ignoreCase = true)
                    || "Proxy-Authenticate".equals(name, ignoreCase = true)
                    || "Proxy-Authorization".equals(name, ignoreCase = true)
                    || "TE".equals(name, ignoreCase = true)
                    || "Trailers".equals(name, ignoreCase = true)
                    || "Transfer-Encoding".equals(name, ignoreCase = true)
                    || "Upgrade".equals(name, ignoreCase = true))
                    .not()
        }

        // Binary search of a sorted, newline-separated byte list for the given labels joined with dots.
        // Returns the matching line, or null if there is none.
        @JvmStatic
        fun findPublicSuffix(labels: ByteArray, exceptionId: Array<ByteArray>, reversed: Int): String? {
            // labels must end with a newline and hold no empty line, since line ends are found by
            // scanning forward. Comparison starts at label index reversed, and an empty list
            // returns null at once.
            var high = labels.size
            var start = 0
            while (start < high) {
                // Backs up from the midpoint to the previous newline, or to -1, so the comparison
                // starts at the beginning of a line.
                var end: Int = (start + high) / 2
                while (end > -1 && labels[end] != '\n'.code.toByte()) {
                    end--
                }
                val expectedLength = end + 1
                var offset = 1
                while (labels[expectedLength + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val lineEnd = expectedLength + offset
                val publicSuffixLength = lineEnd - expectedLength

                var nextExceptionIdIndex = reversed
                var nextExceptionByteIndex = 0
                var labelByteIndex = 0
                var span = 0
                var delta = 0
                // delta is the label byte minus the line byte; the loop stops at the first
                // difference, at the end of the line or at the end of the last label.
                while (true) {
                    val byteInException: Int
                    if (nextExceptionByteIndex != 0) {
                        // A dot separates the current label from the next one.
                        byteInException = '.'.code
                        nextExceptionByteIndex = 0
                    } else {
                        byteInException = exceptionId[nextExceptionIdIndex][labelByteIndex].toInt() and 0xff
                    }
                    val byte = labels[expectedLength + span].toInt() and 0xff
                    delta = byteInException - byte
                    if (delta != 0) {
                        break
                    }
                    span++
                    labelByteIndex++
                    if (span == publicSuffixLength) {
                        break
                    }
                    if (exceptionId[nextExceptionIdIndex].size != labelByteIndex) {
                        continue
                    }
                    if (nextExceptionIdIndex == exceptionId.size - 1) {
                        break
                    }
                    // A dot is emitted on the next pass, and -1 lets the increment after it bring
                    // labelByteIndex back to 0.
                    nextExceptionIdIndex++
                    nextExceptionByteIndex = 1
                    labelByteIndex = -1
                }
                // A positive delta means the labels sort after this line, so the search moves past
                // it.
                if (delta >= 0) {
                    if (delta > 0) {
                        start = lineEnd + 1
                        continue
                    }
                    // When every compared byte matched, the remaining lengths decide, with label
                    // bytes counted without dots. Labels co and uk against line co leave 0 line
                    // bytes and 2 label bytes, so the search moves right; against co.uk both
                    // counts reach 0 and the line is returned.
                    val suffixBytesLeft = publicSuffixLength - span
                    var labelBytesLeft = exceptionId[nextExceptionIdIndex].size - labelByteIndex
                    for (index in nextExceptionIdIndex + 1 until exceptionId.size) {
                        labelBytesLeft += exceptionId[index].size
                    }
                    if (labelBytesLeft >= suffixBytesLeft) {
                        if (labelBytesLeft <= suffixBytesLeft) {
                            return String(labels, expectedLength, publicSuffixLength, StandardCharsets.UTF_8)
                        }
                        start = lineEnd + 1
                        continue
                    }
                }
                // A negative delta, or fewer label bytes left than line bytes, means the target
                // sorts earlier, so the upper bound drops to the newline before this line.
                high = end
            }
            return null
        }
    }

}
