// Out of the build: HourlyHistoryLoader's kind 1, which copies the Navigation library's back-stack
// restore lambda (internal, no public counterpart); the app's part is kind 0, the hourly history
// query.
import O4.n5_2
import android.os.Bundle
import b2.h_2
import xb.u_2
import kotlin.jvm.internal.q_2
import y2.a_2

            else -> {
                // Any kind other than 0 takes this path. It reuses the constructor fields under
                // different types and returns Unit instead of a list.
                val entry = connection as h_2
                (deviceId as q_2).m = true
                val marker = u_2.m

                (startDate as e2.h_2).a(endDate as b2.u_2, converterAccess as Bundle?, entry, marker)
                return Unit
            }
