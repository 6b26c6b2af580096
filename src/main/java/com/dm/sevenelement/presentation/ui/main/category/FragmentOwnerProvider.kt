/*
 * This is a function object that always returns the fragment it was built with.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(private val fragment: Fragment): () -> Fragment {

    override fun invoke() = fragment

}
