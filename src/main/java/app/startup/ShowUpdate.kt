/*
 * Single StartupState instance; toString returns the fixed text "ShowUpdate".
 */
package app.startup

data object ShowUpdate : StartupState() {
    override fun toString(): String = "ShowUpdate"
}
