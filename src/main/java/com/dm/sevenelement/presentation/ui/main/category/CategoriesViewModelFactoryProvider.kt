/*
 * Builds the Koin ViewModel factory for CategoriesViewModel lazily. It is a function object, so
 * the owner, qualifier, parameters and scope are captured now. They are handed to
 * getViewModelFactory only when invoke runs.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.dm.sevenelement.presentation.ui.main.categories.CategoriesViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

private class CategoriesViewModelFactoryProvider(
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope
): () -> ViewModelProvider.Factory {
    /**
     * Each call asks ownerProvider for the owner again and builds a new factory, with no caching.
     * Null is passed in the argument slot after parametersProvider.
     */
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            ownerProvider(),
            CategoriesViewModel::class,
            qualifier,
            parametersProvider,
            null,
            scope
        )
}
