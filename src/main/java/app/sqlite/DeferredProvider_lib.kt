// Library lazies (androidx.sqlite, Compose lifecycle, coil, OkHttp) merged with the app's heatmap
// layer in DeferredProvider.kt; kept out of the build, the libraries do this themselves.
package app.sqlite

import Ac.r_2
import Q.M0_2
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.b0_2
import com.google.android.gms.internal.measurement.w1_2
import d3.b_2
import d3.q_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.ServiceConfigurationError
import kc.K_2
import Lb.a_2

/**
 * Each call of invoke builds its value anew for id, so ids 7 and 8 return a new Handler or a new
 * b0_2 every time.
 */
class DeferredProvider(@JvmField val id: Int) : a_2 {
  override operator fun invoke(): Any? {
    var method: Method? = null
    when (id) {
      0 -> {
        try {
          // The hidden getThreadSession method is looked up reflectively. Any Throwable, such as a
          // missing method or a refused access change, leaves the result null.
          val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
          declaredMethod.isAccessible = true
          method = declaredMethod
        } catch (e: Throwable) {
        }
        return method
      }

      1 -> {
        try {
          // A null Method, a missing return type or a failed lookup of beginTransaction(int,
          // SQLiteTransactionListener, int, CancellationSignal) on that return type all make the
          // result null.
          val value = (A2.d_2.p as wb.f_2<*>).value as Method?
          if (value != null) {
            val returnType = value.returnType
            if (returnType != null) {
              val intType = Int::class.javaPrimitiveType
              method = returnType.getDeclaredMethod(
                "beginTransaction",
                intType,
                SQLiteTransactionListener::class.java,
                intType,
                CancellationSignal::class.java,
              )
            }
          }
        } catch (e: Throwable) {
        }
        return method
      }

      // Id 3 never returns a value.
      3 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")

      4 -> return false

      5 -> {
        val local: M0_2 = q_2.a
        return b_2.a
      }

      6 -> return d3.l_2.a

      // The Handler is bound to the main looper whichever thread calls invoke.
      7 -> return Handler(Looper.getMainLooper())

      8 -> return b0_2()

      9 -> {
        val builder = P2.l_2(1)
        val initializer = e2.b_2(0)
        builder.a(e2.c_2::class, initializer)
        return builder.c()
      }

      10 -> {
        val builder = g3.a_2()
        builder.a = r_2.n.e("coil3_disk_cache")
        return builder.a()
      }

      11 -> return wb.s_2.a

      12 -> return true

      13 -> return o3.c_2.a

      14 -> {
        val client = K_2()
        return r3.b_2(client)
      }

      15 -> {
        val iterator: Iterator<*>
        try {
          // Any failure while creating the r3.d_2 instance is rethrown as
          // ServiceConfigurationError, keeping its message and cause.
          iterator = Arrays.asList(r3.d_2()).iterator()
        } catch (e: Throwable) {
          throw ServiceConfigurationError(e.message, e)
        }
        return w1_2.d(Tb.j_2.h(Tb.j_2.c(iterator)))
      }

      else -> {
        // This works the same as id 15 but with j3.b_2 as the single element.
        val iterator: Iterator<*>
        try {
          iterator = Arrays.asList(j3.b_2()).iterator()
        } catch (e: Throwable) {
          throw ServiceConfigurationError(e.message, e)
        }
        return w1_2.d(Tb.j_2.h(Tb.j_2.c(iterator)))
      }
    }
  }
}
