/*
 * Returns the owner's ViewModelStore, resolving the owner through ownerProducer only at call time.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
