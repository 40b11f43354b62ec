package domain

import data.NotificationRepositoryImpl

class Notifications(
    val repository: NotificationRepositoryImpl
)
