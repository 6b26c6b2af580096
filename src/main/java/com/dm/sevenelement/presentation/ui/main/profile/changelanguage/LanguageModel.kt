/*
 * One language row, where isSelected and resId are mutable display state.
 */
package com.dm.sevenelement.presentation.ui.main.profile.changelanguage

data class LanguageModel(val title: String, val subtitle: String, val code: String,
    var isSelected: Boolean = false, var resId: Int = 0
)
