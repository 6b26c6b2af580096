/*
 * Binds FragmentCategoryBinding to a child of a fragment's view, chosen by id. It is meant for
 * ordinary, non-dialog fragments.
 */
package com.dm.sevenelement.presentation.ui.main.category

import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.dm.sevenelement.databinding.FragmentCategoryBinding

private class FragmentRootBindingFactory(private val viewBindingRootId: Int): (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws while the fragment has no view, and requireViewById throws if no
        // descendant carries viewBindingRootId.
        val rootView = ViewCompat.requireViewById<View>(fragment.requireView(), viewBindingRootId)
        return FragmentCategoryBinding.bind(rootView)
    }
}
