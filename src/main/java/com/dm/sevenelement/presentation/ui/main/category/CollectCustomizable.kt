/*
 * Forwards every isCustomizable value to the fragment's handler.
 */
package com.dm.sevenelement.presentation.ui.main.category

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryFragment.collectCustomizable(model: CategoryViewModel) {
    // customizableHandler() is called once, and collectLatest cancels its running call when a
    // newer value arrives.
    model.isCustomizable.collectLatest(customizableHandler())
}
