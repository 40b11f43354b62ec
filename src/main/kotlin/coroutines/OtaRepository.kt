package coroutines

/** The firmware update repository ([OtaRepositoryImpl]) the OTA use case goes through. */
interface OtaRepository
