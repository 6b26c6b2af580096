/*
 * Holds the language list read once from LocaleHelper and exposes it as a StateFlow that stays
 * empty until loadLanguages publishes it.
 */
package com.dm.sevenelement.presentation.ui.main.profile.changelanguage

import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import com.dm.sevenelement.utils.LocaleHelper

import kotlinx.coroutines.flow.MutableStateFlow

class ChangeLanguageViewModel: BaseViewModel() {

    private val models: List<LanguageModel> = LocaleHelper.getLanguageModels()
    val languages = MutableStateFlow<List<LanguageModel>>(emptyList())


    fun loadLanguages() {
        languages.value = models
    }
}
