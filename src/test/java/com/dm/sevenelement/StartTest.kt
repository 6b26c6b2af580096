package com.dm.sevenelement

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
        nav.selectedItemId = R.id.actionSearch
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvSearch)?.isShown == true }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.actionCategories, nav.selectedItemId)
        assertTrue(activity.findViewById<RecyclerView>(R.id.rvCategories).isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }
}
