/*
 * Backs AppActivity with a loading flag that starts true and turns false after one second, which
 * the activity uses to hold its splash screen. It also issues the root navigation to the main
 * screen through the inherited router and starts the migration use case, each in viewModelScope on
 * Dispatchers.Default.
 */
package com.dm.sevenelement.presentation

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.domain.usecases.MigrationUseCase
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for AppActivity.
 */
class AppViewModel : BaseViewModel() {

    private val _loading = MutableStateFlow(true)
    internal val loading: StateFlow<Boolean> = _loading

    init {
        // Loading ends after one second
        viewModelScope.launch {
            delay(1000)
            _loading.value = false
        }
    }

    private val migrationUseCase = MigrationUseCase()

    internal fun navigateToStartScreen() {
        viewModelScope.launch(Dispatchers.Default) {
            // newRootScreen clears the back stack and makes the main screen its only entry.
            router.newRootScreen(Screens.mainScreen())
        }
    }

    internal fun migrationUrlPrepare() {
        viewModelScope.launch(Dispatchers.Default) {
            // The callback is empty, so the use case's outcome isn't acted on here.
            migrationUseCase.invoke { }
        }
    }
}
