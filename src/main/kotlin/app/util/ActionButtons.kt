package app.util

import com.britelio.R

/** The wallet card's action buttons by index, title and icon alike: 0 claims the station's rewards. */
private val buttons = listOf(R.string.action_claim_rewards to R.drawable.ic_wallet)

/** The title (string resource) of the wallet card's action button [index]. */
fun getButtonTitle(index: Int): Int = buttons[index].first

/** The icon (drawable resource) of the wallet card's action button [index]. */
fun getButtonIcon(index: Int): Int = buttons[index].second
