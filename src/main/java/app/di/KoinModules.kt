package app.di

import core.AppComponent
import coroutines.CoroutineContextProvider
import factories.SingletonFactory
import setup.ModuleSetup

object KoinModules {
    @JvmField
    val modules: List<Oc.a_2>

    init {
        // Singleton that is created eagerly when the modules are loaded
        val appComponentModule = Oc.a_2()
        val appComponentFactoryDefinition = SingletonFactory(4)
        val appComponentKind = Kc.b_2.Singleton
        val appComponentClass = AppComponent::class
        val appComponentScope: Rc.a_2 = Sc.a_2.c
        val appComponentDefinition = Kc.a_2(appComponentScope, appComponentClass, null, appComponentFactoryDefinition, appComponentKind)
        val appComponentFactory = Mc.e_2(appComponentDefinition)
        // This factory goes to both a and b. The dispatcher factory below is only passed to a.
        appComponentModule.a(appComponentFactory)
        appComponentModule.b.add(appComponentFactory)

        val dispatcherModule = Oc.a_2()
        val dispatcherFactoryDefinition = SingletonFactory(18)
        val dispatcherKind = Kc.b_2.Singleton
        val dispatcherClass = CoroutineContextProvider::class
        val dispatcherScope: Rc.a_2 = Sc.a_2.c
        val dispatcherDefinition = Kc.a_2(dispatcherScope, dispatcherClass, null, dispatcherFactoryDefinition, dispatcherKind)
        dispatcherModule.a(Mc.e_2(dispatcherDefinition))

        // Each setup call fills its own fresh module. The same numbers, such as 16, 24 and 27, are
        // passed to more than one of ModuleInitializer, ModuleSetup and ModuleConfigurator.
        val initializerModule16 = Oc.a_2()
        ModuleInitializer(16).invoke(initializerModule16)
        val initializerModule18 = Oc.a_2()
        ModuleInitializer(18).invoke(initializerModule18)
        val initializerModule24 = Oc.a_2()
        ModuleInitializer(24).invoke(initializerModule24)
        val setupModule16 = Oc.a_2()
        ModuleSetup(16).invoke(setupModule16)
        val setupModule27 = Oc.a_2()
        ModuleSetup(27).invoke(setupModule27)
        val setupModule29 = Oc.a_2()
        ModuleSetup(29).invoke(setupModule29)
        val configuratorModule0 = Oc.a_2()
        ModuleConfigurator(0).invoke(configuratorModule0)
        val configuratorModule1 = Oc.a_2()
        ModuleConfigurator(1).invoke(configuratorModule1)
        val configuratorModule24 = Oc.a_2()
        ModuleConfigurator(24).invoke(configuratorModule24)
        val configuratorModule27 = Oc.a_2()
        ModuleConfigurator(27).invoke(configuratorModule27)
        val initializerModule5 = Oc.a_2()
        ModuleInitializer(5).invoke(initializerModule5)
        val initializerModule14 = Oc.a_2()
        ModuleInitializer(14).invoke(initializerModule14)

        // The exposed order differs from the build order above and also includes
        // SharedModule.module, which is defined outside this object. Anything reading modules sees
        // this order.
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
