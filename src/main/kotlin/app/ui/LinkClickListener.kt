package app.ui

/** What a text's link runs when it is tapped, given the link's address. */
fun interface LinkClickListener {
    fun onLinkClick(url: String?)
}
