/*
 * Wraps a fragment as a no-argument producer that returns that same instance.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import androidx.fragment.app.Fragment

class TextMakerFragmentOwner(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
