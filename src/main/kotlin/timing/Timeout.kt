package timing

/** A period of time in milliseconds, such as the interval between two loads of a polled screen. */
class Timeout(val millis: Long)
