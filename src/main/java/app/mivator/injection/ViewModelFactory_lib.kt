// Moved unchanged from ViewModelFactory.kt: its copy of OkHttp's HTTP/2 frame-reader loop (kind 19),
// which has no public counterpart and which nothing in the app reaches. Not in the build.

	/**
	 * Fixes kind to 19, so this instance can only run the frame reading loop.
	 */
	constructor(producer: rc.r_2, target: rc.v_2) {
		kind = 19
		this.producer = producer
		this.target = target
	}

			19 -> {
				// Reads frames until the peer stops, then closes the connection with matching error codes
				val connection = producer as rc.r_2
				val reader = target as rc.v_2
				// Both codes start as INTERNAL_ERROR and keep it if anything other than an
				// IOException escapes the try; finally still runs and the exception propagates.
				var connectionErrorCode = rc.c_2.INTERNAL_ERROR
				var streamErrorCode = rc.c_2.INTERNAL_ERROR
				var errorException: IOException? = null
				try {
					// The first read is made with true; a false result there is treated as a
					// missing preface, not as a normal end.
					if (!reader.b(true, this)) {
						throw IOException("Required SETTINGS preface not received")
					}
					// Reads continue until b returns false; the empty body is intended.
					while (reader.b(false, this)) {
					}
					// A clean end closes the connection with NO_ERROR but cancels the streams
					// still open.
					connectionErrorCode = rc.c_2.NO_ERROR
					streamErrorCode = rc.c_2.CANCEL
				} catch (e: IOException) {
					errorException = e
					// Any IOException, including the missing-preface one above, closes with
					// PROTOCOL_ERROR on both levels and passes the exception on.
					connectionErrorCode = rc.c_2.PROTOCOL_ERROR
					streamErrorCode = rc.c_2.PROTOCOL_ERROR
				} finally {
					// The connection is closed before the reader, on every exit path.
					connection.b(connectionErrorCode, streamErrorCode, errorException)
					lc.b_2.c(reader)
				}
				// This branch returns Unit, not a view model.
				Unit
			}
