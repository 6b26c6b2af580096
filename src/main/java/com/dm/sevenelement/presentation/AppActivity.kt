/*
 * Hosts every screen of the app in one fragment container and drives it with a Cicerone navigator
 * whose transactions pick custom animations from the next BaseFragment's startAnimation. onCreate
 * applies the theme and portrait lock, keeps the splash screen up while AppViewModel.loading is
 * true, and asks the view model for the start screen only on a fresh launch. It then sets up
 * edge-to-edge insets, billing and a back handler that defers to the current fragment. The
 * navigator is attached in onResumeFragments and detached in onPause, so navigation commands reach
 * the fragment manager only while the activity is resumed.
 */
package com.dm.sevenelement.presentation

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.ActivityAppBinding
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.doOnApplyWindowInsets
import com.dm.sevenelement.presentation.ui.extensions.updatePadding
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.LocaleHelper
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main activity that serves as the container for all fragments in the app.
 * Uses Cicerone for navigation.
 */
class AppActivity : AppCompatActivity(R.layout.activity_app) {

    private val binding: ActivityAppBinding by viewBinding(ActivityAppBinding::bind)

    private val viewModel by viewModel<AppViewModel>()

    private val navigatorHolder by inject<NavigatorHolder>()

    /**
     * Null when the container is empty or holds a fragment that is not a BaseFragment; the back
     * handler relies on this to decide whether to finish.
     */
    private val currentFragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BaseFragment

    private val navigator: Navigator = object : AppNavigator(this, R.id.fragmentContainer) {

        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            // Reordering lets the fragment manager optimise the add/remove operations of one
            // transaction together.
            fragmentTransaction.setReorderingAllowed(true)

            (nextFragment as? BaseFragment)?.run {
                // The four resources are the enter, exit, pop-enter and pop-exit animations;
                // fragments that are not BaseFragment get no custom animations.
                when (startAnimation) {
                    BaseFragment.StartAnimation.ENTER -> fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
                    )
                    BaseFragment.StartAnimation.SLIDE_UP -> fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_top, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_top
                    )
                    BaseFragment.StartAnimation.NO_ANIM -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must apply theme before super() call
        setTheme(R.style.Theme_7Element)
        // Set requested orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // Keep the splash screen while the view model is loading
        installSplashScreen().setKeepOnScreenCondition { viewModel.loading.value }
        LocaleHelper.restoreLocale(this)
        setContentView(binding.root)
        // A restored state already carries the fragment back stack, so resetting the root screen
        // is skipped to keep it.
        if (savedInstanceState == null) coldStart()
        // Window insets
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The container keeps its own side padding and takes the system bar height as bottom
        // padding; the insets passed on to children are rebuilt with the status-bar top and the
        // keyboard bottom, with zero sides.
        binding.fragmentContainer.doOnApplyWindowInsets { v, insets, initialPadding ->
            v.updatePadding(
                left = initialPadding.left,
                right = initialPadding.right,
                bottom = insets.systemWindowInsetBottom,
            )
            insets.replaceSystemWindowInsets(
                Rect(
                    0,
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    ).top,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                )
            )
        }
        BillingHelper.initBillingClientLifecycle(applicationContext, this)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Each fragment decides its own back behaviour; with no BaseFragment in the
                // container the elvis falls through to finish().
                currentFragment?.onBackPressed() ?: finish()
            }
        })
        viewModel.migrationUrlPrepare()
    }

    /**
     * Cold start.
     *
     * Sets the main screen as the root screen of the navigation router.
     */
    private fun coldStart() {
        // Launched on a background dispatcher in onCreate, before the navigator is attached;
        // Cicerone holds the command until setNavigator runs.
        viewModel.navigateToStartScreen()
    }

    /**
     * Sets up the navigator (Cicerone)
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached here rather than in onResume so fragment transactions run only after the
        // fragments have been resumed.
        navigatorHolder.setNavigator(navigator)
    }

    /**
     * Detaches the navigator (Cicerone)
     */
    override fun onPause() {
        // Detached before super.onPause so no transaction is committed while the activity is
        // pausing; later commands wait for the next resume.
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
