package app.usecases

import app.britelio.domain.UserRepository

/** The signed-in user's use case: signing out, through [repository]. */
class UserUseCaseImpl(val repository: UserRepository)
