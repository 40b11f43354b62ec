// Out of the build: WalletParcelCreator's types 1 and up and its companion, which copy Play
// services' SafeParcelable creators (sign-in, connection results, service requests) and Lottie's
// saved-state creator; the app's creator is type 0, WalletWarnings.

import O4.W2_2
import O4.X2_2
import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.b_2
import com.google.android.gms.common.d_2
import y4.L_2
import y4.g_2
import y4.h_2
import y4.n_2
import y4.p_2
import y4.q_2
import y4.w_2
import y4.x_2
    /**
     * The writing side of the type 10 object, whose reader is createServiceRequestFromParcel, so a
     * field added here needs a matching id branch there.
     */
    companion object {
        /**
         * Field ids 1 to 15, without 9, must match those read in createServiceRequestFromParcel;
         * booleans 12 and 14 go out as 1 or 0.
         */
        @JvmStatic
        fun writeServiceRequestToParcel(request: h_2, parcel: Parcel, flags: Int) {
            // start is handed back to X2_2.k after the last field is written.
            val start = X2_2.i(parcel, 20293)
            // Each int and boolean field is an X2_2.m call with its id and 4 followed by one
            // writeInt; ids 1 to 3 take h_2's m, n and o in that order.
            X2_2.m(parcel, 1, 4)
            parcel.writeInt(request.m)
            X2_2.m(parcel, 2, 4)
            parcel.writeInt(request.n)
            X2_2.m(parcel, 3, 4)
            parcel.writeInt(request.o)
            // Ids 4 and 15 are written with X2_2.f and read back with W2_2.e, the reader used for
            // the String fields elsewhere in this file.
            X2_2.f(parcel, 4, request.p)
            X2_2.c(parcel, 5, request.q)
            // Only fields 6, 8, 10 and 11 pass flags on; fields 5 and 7, read back as a binder and
            // a Bundle, do not.
            X2_2.g(parcel, 6, request.r, flags)
            X2_2.b(parcel, 7, request.s)
            X2_2.e(parcel, 8, request.t, flags)
            X2_2.g(parcel, 10, request.u, flags)
            X2_2.g(parcel, 11, request.v, flags)
            X2_2.m(parcel, 12, 4)
            parcel.writeInt(if (request.w) 1 else 0)
            X2_2.m(parcel, 13, 4)
            parcel.writeInt(request.x)
            val flag14 = if (request.y) 1 else 0
            X2_2.m(parcel, 14, 4)
            parcel.writeInt(flag14)
            X2_2.f(parcel, 15, request.z)
            X2_2.k(parcel, start)
        }
    }

        // Any type above 10 or below 0 falls to createDeviceLocationFromParcel.
            1 -> createParentOfAccountFromParcel(parcel)
            /**
             * Types 2 to 10 go to readers that loop over id-tagged fields; type 1 and the fallback
             * read a fixed order with no ids, so their writers must match that order exactly.
             */
            2 -> createConnectionResultFromParcel(parcel)
            3 -> createResolveAccountResultFromParcel(parcel)
            4 -> createAuthAccountResultFromParcel(parcel)
            5 -> createResolveAccountRequestFromParcel(parcel)
            6 -> createSignInConfigurationFromParcel(parcel)
            7 -> createAuthAccountRequestFromParcel(parcel)
            8 -> createGetServiceRequestFromParcel(parcel)
            9 -> createValidateAccountRequestFromParcel(parcel)
            10 -> createServiceRequestFromParcel(parcel)
            else -> createDeviceLocationFromParcel(parcel)
            /**
             * The array cases mirror the create cases number for number, so for type 10 the reader
             * returns an h_2 and the array holds h_2; each array starts filled with nulls.
             */
            1 -> arrayOfNulls<x3.f_2>(size)
            2 -> arrayOfNulls<y4.f_2>(size)
            3 -> arrayOfNulls<q_2>(size)
            4 -> arrayOfNulls<n_2>(size)
            5 -> arrayOfNulls<w_2>(size)
            6 -> arrayOfNulls<x_2>(size)
            7 -> arrayOfNulls<p_2>(size)
            8 -> arrayOfNulls<L_2>(size)
            9 -> arrayOfNulls<g_2>(size)
            10 -> arrayOfNulls<h_2>(size)
            else -> arrayOfNulls<y5.f_2>(size)
    /**
     * Reads an int, then a Parcelable with f_2's class loader; there are no field ids, so the
     * writer must use this order.
     */
    private fun createDeviceLocationFromParcel(parcel: Parcel): y5.f_2 {
        val obj = y5.f_2()
        obj.m = parcel.readInt()
        // n is null when the writer wrote a null Parcelable, as readParcelable returns null in
        // that case.
        obj.n = parcel.readParcelable(y5.f_2::class.java.classLoader)
        return obj
    }


    /**
     * Reads the type 9 object; its field 1 is read as a p_2, the type the type 7 reader builds,
     * through p_2.CREATOR.
     */
    private fun createValidateAccountRequestFromParcel(parcel: Parcel): g_2 {
        // Fields are read until dataPosition reaches end, in any order; absent ones keep their
        // initial values, and a repeated id keeps the last value read.
        val end = W2_2.o(parcel)
        // With no fields present the result has null configuration and arrays, both booleans false
        // and value5 0.
        var configuration: p_2? = null
        var firstValues: IntArray? = null
        var secondValues: IntArray? = null
        var flag2 = false
        var flag3 = false
        var value5 = 0
        while (parcel.dataPosition() < end) {
            // A header whose low 16 bits are 7 or more, such as 0x00080007, matches no branch and
            // goes to W2_2.n.
            val header = parcel.readInt()
            // The low 16 bits of header are the field id, for example header 0x00040002 gives id
            // 2.
            when ((header and 65535).toChar()) {
                '\u0001' -> configuration = W2_2.d(parcel, header, p_2.CREATOR)
                '\u0002' -> flag2 = W2_2.i(parcel, header)
                '\u0003' -> flag3 = W2_2.i(parcel, header)
                '\u0004' -> firstValues = W2_2.c(parcel, header)
                '\u0005' -> value5 = W2_2.k(parcel, header)
                '\u0006' -> secondValues = W2_2.c(parcel, header)
                else -> W2_2.n(parcel, header)
            }
        }
        // Every id-tagged reader here passes the same end it got from W2_2.o to W2_2.h once the
        // loop ends, before building its result.
        W2_2.h(parcel, end)
        // Constructor arguments follow id order 1 to 6.
        return g_2(configuration, flag2, flag3, firstValues, value5, secondValues)
    }

    /**
     * Reads the type 8 object; field 4 is a g_2, the type the type 9 reader builds, and field 2 an
     * array of d_2, both null when absent.
     */
    private fun createGetServiceRequestFromParcel(parcel: Parcel): L_2 {
        val end = W2_2.o(parcel)
        var bundle: Bundle? = null
        var commonFeatures: g_2? = null
        var value3 = 0
        var features: Array<d_2>? = null
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when ((header and 65535).toChar()) {
                '\u0001' -> bundle = W2_2.b(parcel, header)
                '\u0002' -> features = W2_2.f(parcel, header, d_2.CREATOR)
                '\u0003' -> value3 = W2_2.k(parcel, header)
                '\u0004' -> commonFeatures = W2_2.d(parcel, header, g_2.CREATOR)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        // Unlike the other id readers, L_2 is built empty and filled afterwards; its fields m to p
        // take ids 1 to 4 in order.
        val result = L_2()
        result.m = bundle
        result.n = features
        result.o = value3
        result.p = commonFeatures
        return result
    }

    /**
     * Reads the type 2 object: id 1 an int, id 2 text; absent fields give 0 and null.
     */
    private fun createConnectionResultFromParcel(parcel: Parcel): y4.f_2 {
        val end = W2_2.o(parcel)
        var text: String? = null
        var value1 = 0
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> text = W2_2.e(parcel, header)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        // A parcel with no fields gives y4.f_2(0, null).
        return y4.f_2(value1, text)
    }

    /**
     * Reads the type 3 object, whose field 2 is a list of n_2, the type the type 4 reader builds.
     */
    private fun createResolveAccountResultFromParcel(parcel: Parcel): q_2 {
        val end = W2_2.o(parcel)
        var list: ArrayList<n_2>? = null
        var value1 = 0
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> list = W2_2.g(parcel, header, n_2.CREATOR)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        // The constructor takes the list before value1, the reverse of their ids 1 and 2.
        return q_2(list, value1)
    }

    /**
     * Reads the type 4 object with nine fields: three ints, two longs, two strings, then two more
     * ints.
     */
    private fun createAuthAccountResultFromParcel(parcel: Parcel): n_2 {
        val end = W2_2.o(parcel)
        // value9 stays -1, not 0, when field 9 is absent.
        var value9 = -1
        var value1 = 0
        var value2 = 0
        var value3 = 0
        var value8 = 0
        var recoveryEmail: String? = null
        var recoveryPhone: String? = null
        var sessionId = 0L
        var obfuscatedIdentifier = 0L
        while (parcel.dataPosition() < end) {
            // The chars '\b' and '\t' are ids 8 and 9, so a header with low bits 9 sets value9 and
            // replaces the -1.
            val header = parcel.readInt()
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> value2 = W2_2.k(parcel, header)
                '\u0003' -> value3 = W2_2.k(parcel, header)
                '\u0004' -> sessionId = W2_2.l(parcel, header)
                '\u0005' -> obfuscatedIdentifier = W2_2.l(parcel, header)
                '\u0006' -> recoveryEmail = W2_2.e(parcel, header)
                '\u0007' -> recoveryPhone = W2_2.e(parcel, header)
                '\b' -> value8 = W2_2.k(parcel, header)
                '\t' -> value9 = W2_2.k(parcel, header)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        return n_2(value1, value2, value3, sessionId, obfuscatedIdentifier, recoveryEmail, recoveryPhone, value8, value9)
    }

    /**
     * Reads the type 5 object; fields 2 and 4 are an Account and a GoogleSignInAccount read
     * through their CREATORs, and stay null when absent.
     */
    private fun createResolveAccountRequestFromParcel(parcel: Parcel): w_2 {
        val end = W2_2.o(parcel)
        var account: Account? = null
        var value1 = 0
        var value3 = 0
        var googleSignInAccount: GoogleSignInAccount? = null
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> account = W2_2.d(parcel, header, Account.CREATOR)
                '\u0003' -> value3 = W2_2.k(parcel, header)
                '\u0004' -> googleSignInAccount = W2_2.d(parcel, header, GoogleSignInAccount.CREATOR)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        // A parcel holding only id 3 with the int 2 gives w_2(0, null, 2, null).
        return w_2(value1, account, value3, googleSignInAccount)
    }

    /**
     * Reads the type 6 object; id 2 holds a binder and id 3 a b_2 read through b_2.CREATOR, both
     * null when absent.
     */
    private fun createSignInConfigurationFromParcel(parcel: Parcel): x_2 {
        val end = W2_2.o(parcel)
        var value1 = 0
        var flag4 = false
        var flag5 = false
        var iBinder: IBinder? = null
        var result: b_2? = null
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> iBinder = W2_2.j(parcel, header)
                '\u0003' -> result = W2_2.d(parcel, header, b_2.CREATOR)
                '\u0004' -> flag4 = W2_2.i(parcel, header)
                '\u0005' -> flag5 = W2_2.i(parcel, header)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        return x_2(value1, iBinder, result, flag4, flag5)
    }

    /**
     * Reads the type 7 object, the p_2 that also appears as field 1 of the type 9 object; all five
     * fields are ints or booleans.
     */
    private fun createAuthAccountRequestFromParcel(parcel: Parcel): p_2 {
        val end = W2_2.o(parcel)
        var value1 = 0
        var flag2 = false
        var flag3 = false
        var value4 = 0
        var value5 = 0
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            // Ids 2 and 3 go through W2_2.i like the other boolean fields in this file, and ids 1,
            // 4 and 5 through W2_2.k like the int ones.
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> flag2 = W2_2.i(parcel, header)
                '\u0003' -> flag3 = W2_2.i(parcel, header)
                '\u0004' -> value4 = W2_2.k(parcel, header)
                '\u0005' -> value5 = W2_2.k(parcel, header)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        return p_2(value1, flag2, flag3, value4, value5)
    }

    private fun createParentOfAccountFromParcel(parcel: Parcel): x3.f_2 {
        // The parcel goes to the f_2 constructor first, then the remaining fields are read in this
        // fixed order with no ids.
        return x3.f_2(parcel).apply {
            // m and q are both read with readString, so either comes back null when null was
            // written.
            m = parcel.readString()
            o = parcel.readFloat()
            // Only exactly 1 is true here, unlike the non-zero test in
            // createWalletWarningsFromParcel.
            p = parcel.readInt() == 1
            q = parcel.readString()
            r = parcel.readInt()
            s = parcel.readInt()
        }
    }

    /**
     * Reads the type 10 object, the one writeServiceRequestToParcel writes.
     */
    private fun createServiceRequestFromParcel(parcel: Parcel): h_2 {
        val end = W2_2.o(parcel)
        // Absent fields 6, 10 and 11 default to h_2.A, h_2.B and h_2.B; an absent field 7 leaves
        // an empty Bundle, not null.
        var scopeArr: Array<Scope>? = h_2.A
        var bundle: Bundle? = Bundle()
        var featureArr: Array<d_2>? = h_2.B
        // featureArr2 copies featureArr here, before the loop, so it keeps h_2.B when id 10 is
        // read but id 11 is absent.
        var featureArr2: Array<d_2>? = featureArr
        var text: String? = null
        var iBinder: IBinder? = null
        var account: Account? = null
        var otherText: String? = null
        var value1 = 0
        var value2 = 0
        var value3 = 0
        var flag12 = false
        var value13 = 0
        var flag14 = false
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            // Same ids as writeServiceRequestToParcel; no id 9 is handled.
            when ((header and 65535).toChar()) {
                '\u0001' -> value1 = W2_2.k(parcel, header)
                '\u0002' -> value2 = W2_2.k(parcel, header)
                '\u0003' -> value3 = W2_2.k(parcel, header)
                '\u0004' -> text = W2_2.e(parcel, header)
                '\u0005' -> iBinder = W2_2.j(parcel, header)
                '\u0006' -> scopeArr = W2_2.f(parcel, header, Scope.CREATOR)
                '\u0007' -> bundle = W2_2.b(parcel, header)
                '\b' -> account = W2_2.d(parcel, header, Account.CREATOR)
                '\n' -> featureArr = W2_2.f(parcel, header, d_2.CREATOR)
                '\u000b' -> featureArr2 = W2_2.f(parcel, header, d_2.CREATOR)
                '\u000c' -> flag12 = W2_2.i(parcel, header)
                '\r' -> value13 = W2_2.k(parcel, header)
                '\u000e' -> flag14 = W2_2.i(parcel, header)
                '\u000f' -> otherText = W2_2.e(parcel, header)
                else -> W2_2.n(parcel, header)
            }
        }
        W2_2.h(parcel, end)
        // Arguments follow ids 1 to 15 with 9 left out; featureArr is id 10 and featureArr2 is id
        // 11.
        return h_2(value1, value2, value3, text, iBinder, scopeArr, bundle, account, featureArr, featureArr2, flag12, value13, flag14, otherText)
    }
