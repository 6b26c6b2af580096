/*
 * Each invocation calls ownerProducer again and returns that owner's current ViewModelStore, so
 * nothing is cached.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProviderAlt(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
