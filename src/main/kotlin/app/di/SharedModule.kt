package app.di

/** The repositories and interactors shared by the use cases. */
object SharedModule {
    val module = ServiceDefinitions
}
