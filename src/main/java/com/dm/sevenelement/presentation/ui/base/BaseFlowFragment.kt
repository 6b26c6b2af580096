/*
 * Hosts a nested navigation flow in a container layout and gives it its own Koin scope, which
 * holds the flow's navigator holder. onCreate opens or reopens that scope under a name that is
 * saved with the instance state, so a recreated fragment finds the same scope again. The navigator
 * is attached to the holder in onResume and detached in onPause, so navigation commands reach this
 * fragment's child fragment manager only while it is resumed. Back presses go to the child
 * fragment shown in the container, or to onExit when there is none.
 */
package com.dm.sevenelement.presentation.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.extensions.objectScopeName
import com.dm.sevenelement.presentation.ui.extensions.setLaunchScreen
import com.dm.sevenelement.utils.FLOW_NAVIGATOR_HOLDER
import com.dm.sevenelement.utils.FLOW_SCOPE
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * With no layout given, the shared container layout is used; a custom layout still needs a view
 * with the container id, since the navigator and getCurrentFragment both use it.
 */
abstract class BaseFlowFragment(layoutResId: Int? = null) :
    BaseFragment(layoutResId ?: R.layout.layout_container) {

    lateinit var flowScope: Scope
        private set

    lateinit var fragmentScopeName: String
    /**
     * Key under which the scope name is saved and restored across recreation.
     */
    private val STATE_SCOPE_NAME = "state_scope_name"

    val router: Router by lazy {
        getKoinScope().get()
    }

    /**
     * Resolved from flowScope on first use, so it must not be read before onCreate has assigned
     * flowScope.
     */
    private val navigatorHolder: NavigatorHolder by lazy {
        flowScope.get(named(FLOW_NAVIGATOR_HOLDER))
    }

    protected val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {

            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment
            ) {
                // Replaces the whole transaction setup, so the only change made to each
                // transaction is allowing reordering.
                fragmentTransaction.setReorderingAllowed(true);
            }

            override fun backToUnexisting(screen: Screen) {
                super.backToUnexisting(screen)
                // navigator here is the outer lazy property, which by this point is this same
                // object.
                navigator.setLaunchScreen(screen)
            }
        }
    }

    open fun onExit() {}

    /**
     * Null when the container is empty or holds a fragment that is not a BaseFragment.
     */
    private fun getCurrentFragment(): BaseFragment? =
        childFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh fragment gets a new name from objectScopeName; after recreation the saved name
        // is reused, so getOrCreateScope returns the existing scope instead of making a second
        // one.
        fragmentScopeName = savedInstanceState?.getString(STATE_SCOPE_NAME) ?: objectScopeName()
        flowScope = getKoin().getOrCreateScope(fragmentScopeName, named(FLOW_SCOPE))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SCOPE_NAME, fragmentScopeName)
    }

    /**
     * The scope outlives a configuration change, where the restored name finds it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A null activity makes the check false, so the scope is closed in that case too.
        if (activity?.isChangingConfigurations != true) flowScope.close()
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            currentFragment.onBackPressed()
        } else {
            onExit()
        }
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // The navigator is removed before super.onPause, so no command is applied while the
        // fragment is pausing.
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
