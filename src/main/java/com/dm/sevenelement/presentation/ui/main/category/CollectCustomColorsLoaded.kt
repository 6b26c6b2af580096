/*
 * Runs proceedCategory each time the model reports that custom colors are loaded.
 */
package com.dm.sevenelement.presentation.ui.main.category

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryFragment.collectCustomColorsLoaded(model: CategoryViewModel) {
    model.isCustomColorsLoaded.collectLatest {
        // A null load flag counts as not loaded, while a null back-press flag counts as allowing
        // the update.
        if (it == true && shouldUpdateContentOnBackPress != false) {
            proceedCategory()
        }
    }
}
