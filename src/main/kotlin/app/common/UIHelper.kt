package app.common

import java.time.format.DateTimeFormatter

/** Formats shared by the screens. */
object UIHelper {
    /** A day that has no name of its own (Today, Tomorrow, Yesterday), e.g. "Mon, 6 May". */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, d MMM")
}
