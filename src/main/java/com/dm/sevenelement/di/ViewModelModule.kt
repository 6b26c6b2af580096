/*
 * Registers every screen and dialog view model with Koin so screens can obtain them by type. Each
 * definition builds its view model with no arguments, so none receives injected dependencies from
 * this module.
 */
package com.dm.sevenelement.di

import com.dm.sevenelement.presentation.AppViewModel
import com.dm.sevenelement.presentation.ui.dialogs.create.CreateViewModel
import com.dm.sevenelement.presentation.ui.dialogs.palette.PaletteViewModel
import com.dm.sevenelement.presentation.ui.main.MainTabsFlowViewModel
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesViewModel
import com.dm.sevenelement.presentation.ui.main.category.CategoryViewModel
import com.dm.sevenelement.presentation.ui.main.category.filter.LocaleFilterViewModel
import com.dm.sevenelement.presentation.ui.main.profile.ProfileViewModel
import com.dm.sevenelement.presentation.ui.main.profile.changelanguage.ChangeLanguageViewModel
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallViewModel
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With createdAtStart false, nothing is built when Koin starts; each view model is created on its
 * first request.
 */
val viewModelModule = module(createdAtStart = false) {
    // Each viewModel definition gives every ViewModelStore owner its own instance.
    viewModel { AppViewModel() }
    viewModel { MainTabsFlowViewModel() }
    viewModel { ChangeLanguageViewModel() }
    viewModel { ProfileViewModel() }
    viewModel { CategoriesViewModel() }
    viewModel { CategoryViewModel() }
    viewModel { PaywallViewModel() }
    viewModel { PaletteViewModel() }
    viewModel { CreateViewModel() }
    viewModel { LocaleFilterViewModel() }
    // Declared as single, so one shared TextMakerViewModel lives for the whole Koin context.
    single { TextMakerViewModel() }
}
