/*
 * Lets non-suspend code start a subclass's suspend run and get its Result back in a callback. Each
 * invoke launches on the shared IO lane, sets params and calls run while holding the instance's
 * mutex. It then hands the result to onResult on the main thread.
 */
package com.dm.sevenelement.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Base of the use cases. P is the type of the parameters, R the type of the result.
 *
 * Called from non-suspend code as `useCase(params) { result -> }` or `useCase { result -> }`:
 * run() works on a background (IO) coroutine and the result is delivered on the main thread.
 * Runs of one instance take turns, so each run() reads the params it was invoked with.
 */
abstract class UseCase<P, R> : KoinComponent {

    /**
     * SupervisorJob keeps one failed run from cancelling the scope, so later invocations can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + lane)
    private val mutex = Mutex()

    /**
     * The params of the current run; null when invoked without params.
     */
    var params: P? = null
        private set

    @JvmName("obtainParams")
    fun getParams(): P? = params

    abstract suspend fun run(): Result<R>

    operator fun invoke(params: P?, onResult: (Result<R>) -> Unit) {
        scope.launch {
            // The lock covers both the params write and run, so a second invoke cannot replace
            // params while the first run still reads them.
            val result = mutex.withLock {
                this@UseCase.params = params
                run()
            }
            // onResult runs after the lock is released, so the next queued run may already be
            // under way.
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    operator fun invoke(onResult: (Result<R>) -> Unit) = invoke(null, onResult)

    companion object {
        /** One background lane for every use case, so runs start in the order they are invoked. */
        private val lane = Dispatchers.IO.limitedParallelism(1)
    }
}
