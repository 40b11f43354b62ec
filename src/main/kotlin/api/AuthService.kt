package api

/** The backend's sign-in API, built by the auth client (ModuleDefinitions id 12). */
interface AuthService
