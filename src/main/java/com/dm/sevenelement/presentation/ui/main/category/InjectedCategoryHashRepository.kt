/*
 * Resolves the category hash repository from Koin each time it is invoked, using the component's
 * own scope when it has one and the root scope otherwise.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedCategoryHashRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CategoryHashRepository {
    override operator fun invoke(): CategoryHashRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // The qualifier and parameters factory are passed through unchanged; both may be null.
        return scope.get(CategoryHashRepository::class, this.qualifier, this.parameters)
    }
}
