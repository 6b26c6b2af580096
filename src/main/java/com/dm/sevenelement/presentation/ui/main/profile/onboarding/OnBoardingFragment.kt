/*
 * Onboarding screen that shows its layout and, on back press, leaves through the Cicerone router
 * injected by Koin.
 */
package com.dm.sevenelement.presentation.ui.main.profile.onboarding

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentOnBoardingBinding
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.github.terrakok.cicerone.Router
import org.koin.android.ext.android.inject

class OnBoardingFragment: BaseFragment(R.layout.fragment_on_boarding) {

    private val router: Router by inject()

    /**
     * Binds against the view with id container inside the fragment's view, not the root itself.
     */
    private val binding: FragmentOnBoardingBinding by viewBinding(FragmentOnBoardingBinding::bind, R.id.container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Overrides the base back handling so the router removes this screen.
     */
    override fun onBackPressed() {
        router.exit()
    }

    companion object {
        fun newInstance() = OnBoardingFragment()
    }
}
