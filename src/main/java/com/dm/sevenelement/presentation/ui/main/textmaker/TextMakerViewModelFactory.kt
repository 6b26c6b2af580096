/*
 * Produces Koin's ViewModelProvider.Factory for TextMakerViewModel on demand, resolving the store
 * owner only when invoked.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class TextMakerViewModelFactory(
    val owner: () -> ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Each invoke calls owner() afresh and builds a new factory from the stored qualifier,
        // parameters and scope.
        return getViewModelFactory(
            owner(),
            TextMakerViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
