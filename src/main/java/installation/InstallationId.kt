package installation

/**
 * A class representing a Firebase Installation ID and the associated token.
 */
data class InstallationId(val fid: String?, val authToken: String?) {

    override fun toString(): String {
        // The label reads FirebaseInstallationId, not the class name.
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
