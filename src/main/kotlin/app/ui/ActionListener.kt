package app.ui

/** An action a user can trigger, such as a dialog's button. */
fun interface ActionListener {
    fun onAction()
}
