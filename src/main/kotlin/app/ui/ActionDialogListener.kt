package app.ui

/** What a confirmation dialog runs when its positive button is pressed. */
interface ActionDialogListener {
    fun onPositiveClick()
}
