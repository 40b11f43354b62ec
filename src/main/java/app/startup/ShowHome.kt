/*
 * StartupState singleton whose string form is just its name "ShowHome".
 */
package app.startup

data object ShowHome : StartupState() {
    override fun toString(): String = "ShowHome"
}
