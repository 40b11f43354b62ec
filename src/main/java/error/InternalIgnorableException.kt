package error

/**
 * A RuntimeException for internal errors that may be ignored. Its cause is always null.
 * */
class InternalIgnorableException(override val message: String) : RuntimeException(message, null) {

    /**
     * Overriding the getter keeps cause null even if initCause is called later.
     */
    override val cause: Throwable?
        get() = null

    /**
     * Equality and hash use only the message, so instances with equal messages are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalIgnorableException) return false
        return message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode() * 31
    }

    override fun toString(): String {
        return "InternalIgnorableException(message=$message, cause=null)"
    }
}
