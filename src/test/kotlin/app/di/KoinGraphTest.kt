/*
 * Walks every bean definition in the global Koin container and resolves each once with a fixed
 * parameter set. It checks that each instance has its definition's primary type, that 43
 * definitions are view models, and that no two definitions share both type and qualifier.
 */
package app.di

import com.britelio.data.models.Reward
import com.britelio.ui.common.UIDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesOnce() {
        val koin = GlobalContext.get()
        // distinct drops definitions that more than one registry entry points to, so each one is
        // resolved and counted once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { definition ->
            val instance = koin.get<Any>(definition.primaryType, definition.qualifier) {
                // The same five parameters are passed to every definition, whether it takes any or
                // not.
                parametersOf(UIDevice("device"), emptyList<Any>(), true, "id", Reward("2024-05-01", 1.0))
            }
            assertTrue(definition.primaryType.isInstance(instance))
        }
        // each selector of ViewModelCreator, the device info, history, edit location and reward details
        // screens' view models, and every ServiceDefinitions entry, is one definition
        assertEquals(43, definitions.count { it.primaryType.simpleName!!.endsWith("ViewModel") })
        assertEquals(definitions.size, definitions.map { it.primaryType to it.qualifier }.toSet().size)
    }
}
