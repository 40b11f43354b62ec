// Out of the build: EntityBinder's companion function that copies a Room 2.7 internal (running a
// statement on a pooled connection), with no public counterpart in the Room the app uses; nothing in
// the app calls it.
import e2.b_2
import o2.u_2

        @JvmStatic
        suspend fun performTransaction(database: u_2, name: String) {
            database.d(name, b_2(6))
        }
