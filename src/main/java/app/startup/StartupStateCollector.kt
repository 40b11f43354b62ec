package app.startup

import app.bluetooth.CombineStep
import app.callback.IndexedAction
import app.usecase.StartupFlowSource
import app.usecase.StartupFlowStart
import app.usecase.StartupUseCaseImpl
import bc.M_2
import app.flow.Z_2
import app.flow.u_2

// Builds the startup state flow on the use case's dispatcher and posts its result.
suspend fun StartupViewModel.StartupStateCollector() {
    val state = onState
    // Any other use case implementation makes this cast throw ClassCastException.
    val startupUseCase = usecase as StartupUseCaseImpl
    val startAction = IndexedAction(6, Unit)
    val start = u_2(StartupFlowStart(2, null), startAction)
    val source = Z_2.g(StartupFlowSource(startupUseCase, null))
    val combineStep = CombineStep(3, null, 1)
    // The combined flow runs on the use case's own dispatcher.
    val flow = Z_2.o(M_2(start, source, combineStep, 0), startupUseCase.dispatcher)
    state.f(Z_2.m(flow))
}
