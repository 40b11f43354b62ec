package coroutines

/** Talks to a station; [DeviceCommander] does it with AT commands. */
interface Commander
