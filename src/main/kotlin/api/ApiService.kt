package api

/** The backend's API for a signed-in user, built by the API client (ModuleDefinitions id 13). */
interface ApiService
