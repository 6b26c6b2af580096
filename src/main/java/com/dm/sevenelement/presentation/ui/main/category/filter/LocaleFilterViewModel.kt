package com.dm.sevenelement.presentation.ui.main.category.filter

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import com.dm.sevenelement.presentation.ui.main.profile.changelanguage.LanguageModel
import com.dm.sevenelement.utils.LocaleHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import timber.log.Timber

class LocaleFilterViewModel :
    BaseViewModel()
{
    private val categoryLocaleRepository by inject<CategoryLocaleRepository>()

    val languages = MutableStateFlow<List<LanguageModel>>(emptyList())
    val models = LocaleHelper.filterLanguageModels

    init {
        viewModelScope.launch {
            // Runs once per ViewModel instance, when it is created.
            categoryLocaleRepository.setCategoryLocalesOpened()
        }
    }

    // Renamed on the JVM to avoid clashing with the getter of `languages`
    @JvmName("loadLanguages")
    fun getLanguages() {
        // Saved codes are read before the coroutine starts. Codes with no matching model are
        // skipped, and `isSelected` is only ever set to true here, never cleared.
        val savedCodes = readLocaleList()
        viewModelScope.launch {
            Timber.d("getLanguages -> readCategoryLocales - collecting... $savedCodes")

            savedCodes.forEach {
                models.find { languageModel ->
                    languageModel.code == it
                }?.isSelected = true
            }
            languages.value = models
        }
    }

    fun saveCategoriesLocales(checkedItems: List<LanguageModel>) {
        val localeCodes = checkedItems.map { it.code }
        // `toSet()` collapses duplicate codes, so each locale is written once.
        writeLocaleList(localeCodes.toSet())
    }
}
