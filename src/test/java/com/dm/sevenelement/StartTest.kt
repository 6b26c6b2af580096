/*
 * Activity-level checks of the main screen: the app opens on the Categories tab with the stub's
 * titles, back navigation works from another tab and out of the app, and per-fragment Koin scopes
 * and the AppViewModel survive recreation and end together with the activity.
 */
package com.dm.sevenelement

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.presentation.AppViewModel
import com.dm.sevenelement.presentation.ui.base.BaseFlowFragment
import kotlinx.coroutines.Job
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext

class StartTest : AppTest() {

    @Test
    fun opensOnCategoriesWithTheBackendsTitlesAndBackReturnsToThem() {
        val controller = startApp()
        val activity = controller.get()
        waitUntil(20) { activity.findViewById<RecyclerView>(R.id.rvCategories)?.adapter?.itemCount ?: 0 > 0 }
        idle()
        val screen = texts(activity.window.decorView)
        assertTrue(screen.toString(), screen.containsAll(listOf("Animals", "Shapes", "Seasons")))

        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Setting selectedItemId switches tabs as a user tap would, through the navigation view's
        // selection listener.
        nav.selectedItemId = R.id.actionSearch
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvSearch)?.isShown == true }
        // The first back press from Search must return to Categories rather than close the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.actionCategories, nav.selectedItemId)
        assertTrue(activity.findViewById<RecyclerView>(R.id.rvCategories).isShown)
        // A second back press on the start tab finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun flowsKeepTheirScopesAcrossARecreationAndCloseThemWithTheActivity() {
        val controller = startApp()
        waitUntil(20) { controller.get().findViewById<RecyclerView>(R.id.rvCategories)?.adapter?.itemCount ?: 0 > 0 }
        // Recursively collects fragmentScopeName from every BaseFlowFragment, including those in
        // child fragment managers, in fragment-manager order.
        fun flows(fm: FragmentManager): List<String> = fm.fragments.flatMap {
            listOfNotNull((it as? BaseFlowFragment)?.fragmentScopeName) + flows(it.childFragmentManager)
        }
        val names = flows(controller.get().supportFragmentManager)
        // This is taken before recreate, so the check at the end runs on the instance that lived
        // through the recreation.
        val viewModel = ViewModelProvider(controller.get())[AppViewModel::class.java]
        controller.recreate()
        idle()
        // Equal lists mean the recreated hierarchy has flows with the same scope names in the same
        // order.
        assertEquals(names, flows(controller.get().supportFragmentManager))
        // After recreation, every one of those scopes is still open in Koin.
        names.forEach { assertNotNull(GlobalContext.get().getScopeOrNull(it)) }

        controller.pause().stop().destroy()
        // Destroying the activity for good closes every scope.
        names.forEach { assertNull(GlobalContext.get().getScopeOrNull(it)) }
        // A cancelled Job in AppViewModel's coroutine context shows that the ViewModel was cleared
        // along with the activity.
        assertTrue(viewModel.coroutineContext[Job]!!.isCancelled)
    }
}
