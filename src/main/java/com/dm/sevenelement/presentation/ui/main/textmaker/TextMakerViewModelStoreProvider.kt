/*
 * Returns the ViewModelStore of whichever owner the producer yields at each call, so the owner is
 * resolved lazily.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TextMakerViewModelStoreProvider(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
