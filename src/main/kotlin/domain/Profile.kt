package domain

class Profile(
    val userRepository: UserRepository
)
