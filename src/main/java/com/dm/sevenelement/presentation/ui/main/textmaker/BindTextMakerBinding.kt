/*
 * Binds the fragment's existing view to FragmentTextMakerBinding; requireView throws unless the
 * fragment's view currently exists.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.dm.sevenelement.databinding.FragmentTextMakerBinding

class BindTextMakerBinding : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentTextMakerBinding.bind(fragment.requireView())
    }
}
