/*
 * Resolves the category locale repository from Koin on each invocation, taking the component's own
 * scope when it has one and falling back to the root scope.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedCategoryLocaleRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CategoryLocaleRepository {
    override operator fun invoke(): CategoryLocaleRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // The qualifier and parameters factory are handed to Koin unchanged and may be null.
        return scope.get(CategoryLocaleRepository::class, this.qualifier, this.parameters)
    }
}
