/*
 * Holds the state behind the main tab flow: the four tab screens, a launch counter and a pay-wall
 * flag. increaseAppLaunchCounter bumps the stored count and then mirrors the repository's value
 * into appLaunchCount. startPayWallScreen navigates through the shared router and records that the
 * pay wall was shown.
 */
package com.dm.sevenelement.presentation.ui.main

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.domain.repositories.AppStartsCounterRepository
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainTabsFlowViewModel : BaseViewModel(), KoinComponent {

    private val repository: AppStartsCounterRepository by inject()

    fun exit() = router.exit()

    /**
     * Stays null until the repository emits its first value after an increment.
     */
    val appLaunchCount = MutableStateFlow<Int?>(null)

    private var countIsIncreased = false


    internal val tabs: List<FragmentScreen> = listOf(
        Screens.categoriesScreen(),
        Screens.searchScreen(),
        Screens.favoritesScreen(),
        Screens.profileScreen()
    )



    fun increaseAppLaunchCounter() {
        // The guard only flips when the first value arrives, so a second call before that emission
        // increments the counter again.
        if (!countIsIncreased) {
            viewModelScope.launch {
                repository.increaseCounter()
                // Collection runs for as long as viewModelScope lives, so later changes to the
                // stored count keep updating appLaunchCount.
                repository.getCurrentValue()
                    .collectLatest {
                        appLaunchCount.value = it
                        countIsIncreased = true
                    }
            }
        }

    }


    /**
     * Only startPayWallScreen sets this, and nothing here resets it.
     */
    var payWallIsShown = false
        private set

    fun startPayWallScreen() {
        router.navigateTo(Screens.payWallScreen())
        payWallIsShown = true
    }


}
