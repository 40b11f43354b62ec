package app.startup

import app.usecase.StartupUseCaseImpl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

// Builds the startup state flow on the use case's dispatcher and posts its result.
suspend fun StartupViewModel.collectStartupState() {
    // Any other use case implementation makes this cast throw ClassCastException.
    val startupUseCase = usecase as StartupUseCaseImpl
    val start = flowOf(Unit)
    val source = flow { emit(startupUseCase.getStartupState()) }
    // The combined flow runs on the use case's own dispatcher.
    val flow = combine(start, source) { _, startup -> startup }.flowOn(startupUseCase.dispatcher)
    onState.postValue(flow.first())
}
