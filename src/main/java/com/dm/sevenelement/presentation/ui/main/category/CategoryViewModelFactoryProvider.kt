/*
 * Does the same lazy Koin factory lookup for CategoryViewModel. The captured owner supplier,
 * qualifier, parameters and scope are used only when the function object is invoked.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

private class CategoryViewModelFactoryProvider(
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope
): () -> ViewModelProvider.Factory {
    /**
     * Each invocation calls ownerProvider afresh and returns a newly built factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            ownerProvider(),
            CategoryViewModel::class,
            qualifier,
            parametersProvider,
            null,
            scope
        )
}
