package domain

import data.StationListRepositoryImpl

class Widgets(
    val repository: StationListRepositoryImpl
)
