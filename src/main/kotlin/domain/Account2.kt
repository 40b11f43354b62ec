package domain

class Account2(
    val userRepository: UserRepository
)
