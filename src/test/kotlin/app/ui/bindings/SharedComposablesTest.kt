/*
 * Puts a set of shared composables and lambda wrappers into one Column in a plain
 * ComponentActivity and checks their texts show. It then clicks five of them and checks the values
 * their callbacks pass. Every callback appends to picked, so the order of the clicks fixes the
 * order of the expected list.
 */
package app.ui.bindings

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.asComposable
import app.util.clickOn
import com.britelio.R
import devices.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared pieces no screen of the app shows yet, as compiled lambdas and composables, in a bare host. */
@RunWith(RobolectricTestRunner::class)
class SharedComposablesTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun optionsTogglesCardsAndTextsRenderAndAnswerClicks() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Holds mixed values: string resources, an integer and marker strings.
        val picked = mutableListOf<Any>()
        host.setContent {
            Column {
                OptionCard(R.string.option_card_first, true) { picked += it }
                ToggleRow(false, R.string.terms_of_use, true) { picked += it }
                // IntegerCallbackAdapter passes 7 to its callback when the toggle is clicked.
                ToggleFlagAction(R.string.privacy_policy, false, true, IntegerCallbackAdapter({ picked += it!! }, 7), 0).asComposable()()
                InfoCard("Headline", "Body", "Act") { picked += "info" }
                // asComposable turns the action into a composable lambda, and the trailing ()
                // calls it inside the Column.
                DualModeAction(R.string.rewards_title, R.string.rewards_daily, RoundedCornerShape(8.dp), { picked += "slot" }, ComposeKeysH.CONTENT, 0, 0)
                    .asComposable()()
                PaddedTextAction("Detail", FontWeight.Bold, R.color.textPrimary, PaddingValues(4.dp), 0, 0, 0).asComposable()()
                TextAction("Row text", FontWeight.Normal, 0L, R.color.textSecondary, 0, 0).asComposable()()
                TitleAction(R.color.textTitle, 0, 0L, "Big title").asComposable()()
            }
        }
        // Idling the looper lets composition and layout finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = host.window.decorView
        assertTrue(listOf("First option", "Second option", "Terms of use", "Privacy policy", "Headline", "Body", "Rewards", "Detail", "Row text", "Big title")
            .all { it in texts(root) })
        // clickOn runs the first clickable node whose text or description matches. Act triggers
        // the InfoCard's action, and Second option passes its own resource.
        listOf("Second option", "Terms of use", "Privacy policy", "Act", "Rewards").forEach { clickOn(root, it) }
        assertEquals(listOf<Any>(R.string.option_card_second, R.string.terms_of_use, 7, "info", "slot"), picked)
    }
}
