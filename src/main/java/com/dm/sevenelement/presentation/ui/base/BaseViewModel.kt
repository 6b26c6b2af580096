/*
 * Shared base for view models: a main-thread coroutine scope tied to a Job, dependencies injected
 * by Koin, and a string error state. handleRetrofitError sorts a throwable into a message and
 * writes it to errorStateFlow, either directly or through handleServerError, handleNetworkError or
 * showUnexpectedError, which subclasses may override. An empty string means there is no error, and
 * resetErrorState sets it back. The locale list methods pass the injected context to the
 * repository.
 */
package com.dm.sevenelement.presentation.ui.base

import android.content.Context
import com.google.gson.stream.MalformedJsonException
import androidx.lifecycle.ViewModel
import com.dm.sevenelement.data.models.ServerErrorApiModel
import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import com.dm.sevenelement.utils.NetworkHandler
import com.dm.sevenelement.utils.exceptions.RetrofitException
import com.github.terrakok.cicerone.Router
import java.net.SocketTimeoutException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

open class BaseViewModel: ViewModel(), KoinComponent, CoroutineScope {

    // Resolved from the component's own scope if it has one, otherwise from the root scope
    val networkHandler: NetworkHandler by inject()
    private val job = Job()
    /**
     * Coroutines launched here run on the main thread, and all of them are children of job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun onCleared() {
        // Cancelling the job stops every coroutine started in this scope once the view model is
        // cleared.
        job.cancel()
        super.onCleared()
    }

    private val localeRepository: CategoryLocaleRepository by inject()

    private val context: Context by inject()

    /**
     * A StateFlow does not emit a value equal to its current one, so the same message set twice in
     * a row reaches collectors only once unless it is reset to "" in between.
     */
    private val _errorStateFlow = MutableStateFlow("")
    val errorStateFlow: StateFlow<String> = _errorStateFlow.asStateFlow()

    fun handleRetrofitError(e: Throwable) {
        Timber.d("AppHandleRetrofitError: $e")

        if (e is RetrofitException) {
            try {
                // The error body is parsed before the branch is chosen; a MalformedJsonException
                // raised anywhere in this try ends in showUnexpectedError.
                val error: ServerErrorApiModel? = e.getErrorBodyAs(ServerErrorApiModel::class.java)

                when(e.serverErrorType) {
                    RetrofitException.ServerErrorType.HTTP -> {
                        Timber.d("http")
                        // With no response attached, the error is handled as code 500.
                        val code = e.response?.code() ?: 500
                        handleServerError(code, error)
                    }
                    RetrofitException.ServerErrorType.NETWORK -> {
                        Timber.d("NETWORK")
                        // A timeout and any other network failure both end in handleNetworkError.
                        if (e.exception is SocketTimeoutException) {
                            Timber.d("NETWORK = SocketTimeoutException")
                            handleNetworkError()
                        } else {
                            handleNetworkError()
                        }
                    }
                    RetrofitException.ServerErrorType.UNEXPECTED -> {
                        Timber.d("NETWORK = showUnexpectedError")
                        showUnexpectedError()
                    }
                    else -> {}
                }
            } catch (e: MalformedJsonException) {
                Timber.d("MalformedJsonException $e")
                showUnexpectedError()
            }
        } else {
            Timber.d("TODO handle Non-Retrofit exception")
            // Any other throwable shows its localized message, or a fallback text when it has
            // none.
            _errorStateFlow.value = e.localizedMessage ?: "Unknown error"
        }
    }

    open fun handleServerError(code: Int, error: ServerErrorApiModel?) {
        Timber.w("handleServerError: http error code=$code")
        // A 401 is only logged and leaves the error state unchanged.
        if (code == 401) {
            Timber.w("handleServerError: code == 401")
        } else {
            Timber.w("handleServerError: error.code=${error?.errorCode}, error.details=${error?.message}")
            if (error != null) {
                error.apply {
                    Timber.e("handleServerError:")
                    // For example, an errorCode of 42 and a message of "Bad input" give "42: Bad
                    // input".
                    _errorStateFlow.value = "$errorCode: $message"
                }
            } else {
                Timber.e("handleServerError: `error` == null")
                _errorStateFlow.value = "Unknown error"
            }
        }
    }

    open fun readLocaleList(): Set<String> = localeRepository.readCategoryLocales(context)

    open fun writeLocaleList(languages: Set<String>){
        localeRepository.writeCategoryLocales(context, languages)
    }

    open fun resetErrorState() {
        _errorStateFlow.value = ""
    }

    open fun handleNetworkError() {
        Timber.d("NETWORK = showNetworkError")
        _errorStateFlow.value = "No internet connection. Please check your internet and try again"
    }

    open fun showUnexpectedError() {
        Timber.d("UNEXPECTED = showUnexpectedError")
        _errorStateFlow.value = "Unknown unexpected error"
    }

    open fun onBackPressed() {
        // router is declared below but injected lazily, so it is resolved on first use here.
        router.exit()
    }

    val router: Router by inject()
}
