/*
 * Holds the paywall screen's state: a list of string resource ids for the offers shown, filled
 * once at construction, and a launch counter read from an injected repository. Each counter change
 * goes to the repository first. The repository's current-value flow is then collected into
 * paywallLaunchCount. Navigation to the privacy and free-trial screens goes through the router
 * inherited from BaseViewModel.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.R
import com.dm.sevenelement.domain.repositories.PayWallLaunchCounterRepository
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class PaywallViewModel : BaseViewModel() {

    private val repository by inject<PayWallLaunchCounterRepository>()

    /**
     * Null means no counter value has been read from the repository yet.
     */
    private val _paywallLaunchCount = MutableStateFlow<Int?>(null)
    val paywallLaunchCount: MutableStateFlow<Int?> get() = _paywallLaunchCount

    private val _offers = MutableStateFlow<List<Int>>(emptyList())
    val offers: MutableStateFlow<List<Int>> get() = _offers

    init {
        getStubs()
    }

    fun startPrivacyScreen() {
        router.navigateTo(Screens.privacyScreen())
    }

    private fun getStubs() {
        _offers.value =  getStubSubsWhatYouGet()
    }

    private fun getStubSubsWhatYouGet(): List<Int> = listOf(
        R.string.subs_description1_title,
        R.string.subs_description2_title,
        R.string.subs_description3_title,
        R.string.subs_description4_title,
        R.string.subs_description5_title
    )


    fun increasePaywallLaunchCounter() {
        viewModelScope.launch {
            repository.increaseCounter()
            // Collection starts only after increaseCounter returns, and each emitted value
            // replaces paywallLaunchCount.
            repository.getCurrentValue().collectLatest {
                paywallLaunchCount.value = it
            }
        }
    }

    fun resetPaywallCounter() {
        viewModelScope.launch {
            repository.resetCounter()
            // The same pattern as the increase path: first reset, then read the counter back.
            repository.getCurrentValue().collectLatest {
                paywallLaunchCount.value = it
            }
        }
    }

    @Deprecated("https://issues.example/browse/EL-502")
    fun startFreeTrialScreen() {
        router.navigateTo(Screens.freeTrialScreen())
    }

}
