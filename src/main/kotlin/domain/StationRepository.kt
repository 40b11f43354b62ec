package domain

interface StationRepository
