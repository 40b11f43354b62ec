/*
 * Builds, on first use of the object, the fixed list of Koin modules it exposes. Two modules are
 * assembled by hand from BeanDefinition and SingleInstanceFactory, one for AppComponent and one
 * for CoroutineContextProvider. The rest start as empty Module objects, and each is filled by
 * invoking a ModuleInitializer, ModuleSetup or ModuleConfigurator on it; SharedModule.module is
 * added as is. All of this runs in the init block, so the list is complete before any reader can
 * see it.
 */
package app.di

import core.AppComponent
import coroutines.CoroutineContextProvider
import factories.SingletonFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q
import org.koin.core.annotation.KoinInternalApi
import setup.ModuleSetup

@OptIn(KoinInternalApi::class)
object KoinModules {
    @JvmField
    val modules: List<Module>

    init {
        // Singleton that is created eagerly when the modules are loaded
        val appComponentModule = Module()
        // Arguments are the scope qualifier (Koin's root scope name), the primary type, no name
        // qualifier, the creating function and the kind. With a null qualifier, the singleton is
        // found by its class alone.
        val appComponentDefinition = BeanDefinition(_q("_root_"), AppComponent::class, null, SingletonFactory(4), Kind.Singleton)
        val appComponentFactory = SingleInstanceFactory(appComponentDefinition)
        // This factory is indexed and also created eagerly at start. The dispatcher factory below is only indexed.
        appComponentModule.indexPrimaryType(appComponentFactory)
        appComponentModule.eagerInstances.add(appComponentFactory)

        val dispatcherModule = Module()
        val dispatcherDefinition = BeanDefinition(_q("_root_"), CoroutineContextProvider::class, null, SingletonFactory(18), Kind.Singleton)
        // Because it is not added to eagerInstances, this singleton is built on the first lookup
        // of CoroutineContextProvider rather than at start.
        dispatcherModule.indexPrimaryType(SingleInstanceFactory(dispatcherDefinition))

        // ModuleInitializer and ModuleSetup are separate classes, so the shared argument 16 yields
        // two different modules.
        val initializerModule16 = Module()
        ModuleInitializer(16).invoke(initializerModule16)
        val initializerModule18 = Module()
        ModuleInitializer(18).invoke(initializerModule18)
        val initializerModule24 = Module()
        ModuleInitializer(24).invoke(initializerModule24)
        val setupModule16 = Module()
        ModuleSetup(16).invoke(setupModule16)
        val setupModule27 = Module()
        ModuleSetup(27).invoke(setupModule27)
        val setupModule29 = Module()
        ModuleSetup(29).invoke(setupModule29)
        val configuratorModule0 = Module()
        ModuleConfigurator(0).invoke(configuratorModule0)
        val configuratorModule1 = Module()
        ModuleConfigurator(1).invoke(configuratorModule1)
        val configuratorModule24 = Module()
        ModuleConfigurator(24).invoke(configuratorModule24)
        val configuratorModule27 = Module()
        ModuleConfigurator(27).invoke(configuratorModule27)
        val initializerModule5 = Module()
        ModuleInitializer(5).invoke(initializerModule5)
        val initializerModule14 = Module()
        ModuleInitializer(14).invoke(initializerModule14)

        // The list order differs from the build order above. Koin registers modules in list order,
        // so where two define the same type and qualifier, this order decides which definition
        // wins or whether loading fails.
        modules = listOf(
            configuratorModule27,
            SharedModule.module,
            configuratorModule0,
            configuratorModule24,
            initializerModule18,
            dispatcherModule,
            configuratorModule1,
            setupModule27,
            appComponentModule,
            setupModule29,
            initializerModule16,
            initializerModule24,
            setupModule16,
            initializerModule5,
            initializerModule14
        )
    }
}
