/*
 * Unchecked exception carrying the failing callback's name, with the original throwable as its
 * cause.
 */
package app.sqlite

import A2.h_2

class CallbackException(
  @JvmField val callbackName: h_2,
  override val cause: Throwable,
) : RuntimeException(cause)
