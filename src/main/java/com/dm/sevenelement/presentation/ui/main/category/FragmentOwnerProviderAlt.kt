/*
 * This is a supplier that returns the captured fragment on every call.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.fragment.app.Fragment

private class FragmentOwnerProviderAlt(private val fragment: Fragment): () -> Fragment {

    override fun invoke() = fragment

}
