/*
 * Singleton StartupState case; toString returns the plain name "ShowExplorer".
 */
package app.startup

data object ShowExplorer : StartupState() {
    override fun toString(): String = "ShowExplorer"
}
