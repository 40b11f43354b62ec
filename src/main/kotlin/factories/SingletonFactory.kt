package factories

import core.AppComponent
import coroutines.CoroutineContextProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions of KoinModules' own singletons: 4 [AppComponent], 18 [CoroutineContextProvider]. */
class SingletonFactory(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        4 -> AppComponent(scope.androidContext(), scope.get())
        18 -> CoroutineContextProvider()
        else -> throw IllegalArgumentException("No singleton definition $id")
    }
}
