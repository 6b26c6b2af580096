/*
 * Holds a color picker's chosen color and opacity as hex strings, and keeps favorite colors in
 * sync with FavoriteColorsRepository. Favorite edits are written to the repository, but
 * favoriteColors and favoriteColorsFlow change only when getFavoriteColors' collection receives
 * the stored set, so that collection should be started first.
 */
package com.dm.sevenelement.presentation.ui.dialogs.palette

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.domain.repositories.FavoriteColorsRepository
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaletteViewModel : BaseViewModel(), KoinComponent {

    private val repository: FavoriteColorsRepository by inject()

    var favoriteColorsFlow = MutableStateFlow<Set<String>>(setOf())
    var favoriteColors = mutableListOf<String>()
        private set
    var chosenColor: String = INIT_COLOR
        private set

    var opacity: String = ""
        private set

    companion object {
        const val INIT_COLOR = "#FFFFFF"
    }

    fun setColor(value: String) {
        // A nine-character value is read as #AARRGGBB: "#80FF0000" gives opacity "80" and
        // chosenColor "#FF0000". Values of any other length leave opacity unchanged.
        if (value.length == 9) {
            opacity = value.substring(1, 3)
            chosenColor = "#${value.substring(3)}"
        } else
            chosenColor = value
    }

    fun setOpacity(value: String) {
        // Pads a single digit to two hex characters, so "5" becomes "05".
        opacity = if (value.length == 1)
            "0$value"
        else
            value
    }

    /**
     * While opacity is still empty, the result is just chosenColor's #RRGGBB.
     */
    fun getResultColor(): String = "#" + opacity + chosenColor.substring(1)

    fun addColorToFavorites(value: String) {
        favoriteColors.add(0, value)
        updateFavoriteColors(favoriteColors)
    }

    fun removeColorFromFavorites(value: String) {
        favoriteColors.remove(value)
        updateFavoriteColors(favoriteColors)
    }

    fun clearSavedColors() {
        updateFavoriteColors(emptyList())
    }

    private fun updateFavoriteColors(colors: List<String>) {
        viewModelScope.launch {
            // Converting to a set drops duplicate entries.
            repository.writeFavoriteColors(colors.toSet())
        }
    }

    fun getFavoriteColors() {
        viewModelScope.launch {
            repository.readFavoriteColors().collectLatest {
                favoriteColors = it.toMutableList()
                favoriteColorsFlow.value = it
            }
        }
    }

}
