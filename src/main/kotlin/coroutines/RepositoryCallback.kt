package coroutines

/** The firmware update repository ([CallbackHolder]) the OTA use case goes through. */
interface RepositoryCallback
