package domain

import app.startup.StartupState

/** Decides where the app goes when it starts. */
interface Start {
    suspend fun getStartupState(): StartupState
}
