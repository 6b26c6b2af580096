/*
 * Produces a FragmentCategoryBinding for a dialog fragment. It finds the binding root by a fixed
 * view id within the dialog's view hierarchy.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import by.kirich1409.viewbindingdelegate.internal.getRootView

import com.dm.sevenelement.databinding.FragmentCategoryBinding

private class DialogRootBindingFactory(private val viewBindingRootId: Int): (Fragment) -> ViewBinding {

    /**
     * The cast throws ClassCastException if the fragment is not a DialogFragment.
     */
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentCategoryBinding.bind((fragment as DialogFragment).getRootView(viewBindingRootId))

}
