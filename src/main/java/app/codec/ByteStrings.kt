/*
 * Bundles helpers that turn base64 text, hex text, strings or raw arrays into ImmutableBytes, plus
 * a one-segment Path builder, all as static companion functions. The class also implements three
 * interfaces whose behaviour depends on instance state. read() dispatches on the kind field to
 * return one typed value. select() compares a local and a remote module version. get() returns the
 * RemoteConfigManager singleton. Instances hold no other state, so calls need no particular order.
 */
package app.codec

import bytes.Base64Table
import bytes.ImmutableBytes
import bytes.RangeChecks

import hex.HexDigits

import modules.ModuleSelection
import modules.ModuleSelectionPolicy
import modules.ModuleVersions

import app.util.NullChecks

import flags.FlagDefaults
import flags.FlagSource

import config.Configuration

import text.Encodings

import collections.ArrayCopies

import providers.InstanceProvider

import android.content.Context
import android.graphics.Path

import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.firebase.perf.config.RemoteConfigManager

class ByteStrings : ModuleSelectionPolicy, InstanceProvider, FlagSource {
    /**
     * Chooses which branch read() takes; any value outside 9..28 falls through to read()'s else
     * branch.
     */
    @JvmField
    val kind: Int
    constructor(kind: Int) {
        this.kind = kind
    }
    /**
     * The configuration argument is not read; every instance built this way gets kind 8 and so
     * uses read()'s else branch.
     */
    constructor(config: Configuration) {
        this.kind = 8
    }

    companion object {
        @JvmField
        var cachedInstance: ByteStrings? = null
        /**
         * Kind 5, so calling read() on this shared instance takes the else branch.
         */
        @JvmField
        val defaultInstance = ByteStrings(5)

        /** Decodes base64 (standard or URL-safe alphabet); returns null for malformed input. */
        @JvmStatic
        fun decodeBase64(s: String): ImmutableBytes? {
            val table = Base64Table.table
            // Ignore trailing padding and whitespace
            var length = s.length
            // Trims from the end only, so "TWE=\n" becomes length 3. Interior whitespace is
            // skipped later in the main loop, but an interior '=' makes the decode return null.
            while (length > 0) {
                val last = s[length - 1]
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break
                }
                length--
            }
            // Upper bound on decoded bytes, rounded down: 3 characters give 18 bits, and 18/8 is 2
            // bytes. Interior whitespace inflates this, which the copy at the end trims.
            val outSize = (length * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var pos = 0
            var inCount = 0
            var word = 0
            var outCount = 0
            while (pos < length) {
                var value = s[pos].code
                if (value in 65..90) {
                    value -= 65
                } else if (value in 97..122) {
                    // Maps 'a' (97) to 26, continuing after the 26 uppercase letters.
                    value -= 71
                } else if (value in 48..57) {
                    // Maps '0' (48) to 52, so digits take values 52..61.
                    value += 4
                } else if (value == 43 || value == 45) {
                    value = 62
                } else if (value == 47 || value == 95) {
                    value = 63
                } else if (value == 10 || value == 13 || value == 32 || value == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // Accumulates 6 bits per character; after four characters the low 24 bits of word
                // hold three whole bytes, and older bits are shifted past bit 31 or ignored by
                // toByte().
                word = value or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount] = (word shr 16).toByte()
                    out[outCount + 1] = (word shr 8).toByte()
                    out[outCount + 2] = word.toByte()
                    outCount += 3
                }
                pos++
            }
            // Handles a trailing partial group. One leftover character carries only 6 bits, which
            // cannot form a byte, so the input is rejected. Two characters carry 12 bits and give
            // one byte. Three characters carry 18 bits and give two bytes.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    // Lifts the 12 leftover bits to the top of a 24-bit word and keeps the top 8.
                    // For "TQ", T=19 and Q=16 give word 1232. Shifting left 12 gives 5046272, and
                    // shifting right 16 gives 77, which is 'M'.
                    out[outCount] = (word shl 12 shr 16).toByte()
                    outCount += 1
                }
                3 -> {
                    // Pads 18 bits to 24 so the two complete bytes sit in bits 16..23 and 8..15.
                    val shifted = word shl 6
                    out[outCount] = (shifted shr 16).toByte()
                    out[outCount + 1] = (shifted shr 8).toByte()
                    outCount += 2
                }
            }
            if (outCount != outSize) {
                out = out.copyOf(outCount)
            }
            return ImmutableBytes(out)
        }

        @JvmStatic
        fun decodeHex(s: String): ImmutableBytes {
            // Each byte needs exactly two digits, so an odd length is refused before any parsing.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }
            val size = s.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val pos = i * 2
                // The first digit of each pair is the high nibble. For "3f", this gives 3 shl 4 =
                // 48, and adding 15 produces 63.
                val high = HexDigits.digitValue(s[pos]) shl 4
                bytes[i] = (HexDigits.digitValue(s[pos + 1]) + high).toByte()
            }
            return ImmutableBytes(bytes)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ImmutableBytes {
            // Stores the source string on the result, so the bytes keep the text they came from.
            val bytes = s.toByteArray(Encodings.DEFAULT_CHARSET)
            val result = ImmutableBytes(bytes)
            result.cachedText = s
            return result
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // The path holds one straight segment from the start point to the end point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun of(data: ByteArray): ImmutableBytes {
            val empty = ImmutableBytes.EMPTY
            val length = data.size
            // Checks the full span 0..size of the array before copying it.
            RangeChecks.checkRange(data.size, 0, length)
            // Copies the array, so later writes to the caller's array do not reach the returned
            // bytes.
            return ImmutableBytes(ArrayCopies.copyRange(data, 0, length))
        }
    }

    /**
     * Each branch produces its value from the b() call on its last line, cast to Boolean, Long,
     * Int or String?. The Int branches narrow a Long with toInt(), which keeps only the low 32
     * bits.
     */
    override fun read(): Any? = when (kind) {
        9 -> {
            val defaults = FlagDefaults.all
            val supplier = i3_2.n.m.m as j3_2
            k3_2.a.b() as Boolean
        }
        10 -> {
            val defaults = FlagDefaults.all
            val supplier = W2_2.n.m.m as X2_2
            (Y2_2.a.b() as Long).toInt()
        }
        11 -> {
            val defaults = FlagDefaults.all
            b4_2.n.get()
            d4_2.c.b() as Boolean
        }
        12 -> {
            val defaults = FlagDefaults.all
            b4_2.n.get()
            d4_2.b.b() as Boolean
        }
        13 -> {
            val defaults = FlagDefaults.all
            J3_2.n.get()
            L3_2.h.b() as Boolean
        }
        14 -> {
            val supplier = S3_2.n.m.m as T3_2
            U3_2.a.b() as Boolean
        }
        15 -> {
            val supplier = o3_2.n.m.m as p3_2
            q3.a.b() as Boolean
        }
        16 -> {
            val supplier = u3_2.n.m.m as v3_2
            w3_2.a.b() as Boolean
        }
        17 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.r0.b() as String?
        }
        18 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.R.b() as Long
        }
        19 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            (V2_2.L.b() as Long).toInt()
        }
        20 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.s0.b() as Long
        }
        21 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.w.b() as Long
        }
        22 -> {
            val supplier = Y3_2.n.m.m as Z3_2
            a4_2.a.b() as Boolean
        }
        23 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.E.b() as Long
        }
        24 -> {
            val defaults = FlagDefaults.all
            G3_2.n.get()
            I3_2.e.b() as Long
        }
        25 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            (V2_2.o.b() as Long).toInt()
        }
        26 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            (V2_2.v.b() as Long).toInt()
        }
        27 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.B.b() as String?
        }
        28 -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.W.b() as Long
        }
        else -> {
            val defaults = FlagDefaults.all
            T2_2.n.get()
            V2_2.A.b() as Boolean
        }
    }

    /**
     * The remote lookup gets true as its third argument only when no local version exists, that is
     * when local is 0.
     */
    override fun select(context: Context, s: String, loader: ModuleVersions): ModuleSelection {
        val result = ModuleSelection()
        val local = loader.getLocalVersion(context, s)
        result.localVersion = local
        val version = if (local != 0) {
            loader.getRemoteVersion(context, s, false).also { result.remoteVersion = it }
        } else {
            val remote = loader.getRemoteVersion(context, s, true)
            result.remoteVersion = remote
            remote
        }
        // 0 when neither version is available, -1 when local is at least as new, else 1
        result.selection = when {
            // Example: local 3 and remote 5 give 1, while local 5 and remote 5 give -1.
            result.localVersion != 0 -> {
                val localVersion = result.localVersion
                if (localVersion >= version) -1 else 1
            }
            version == 0 -> 0
            else -> if (0 >= version) -1 else 1
        }
        return result
    }

    /**
     * Fetches the performance-config singleton and passes it through NullChecks before returning
     * it as the provided instance.
     */
    override fun get(): Any {
        val config = RemoteConfigManager.getInstance()
        NullChecks.checkNotNull(config)
        return config
    }
}
