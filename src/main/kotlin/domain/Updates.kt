package domain

import data.ConfigInteractor

class Updates(
    val interactor: ConfigInteractor
) {
    /** Whether this version must still be updated, after asking the backend again. */
    suspend fun checkForUpdate(): Boolean {
        interactor.fetchMinSupportedVersion()
        return interactor.isUpdateRequired()
    }
}
