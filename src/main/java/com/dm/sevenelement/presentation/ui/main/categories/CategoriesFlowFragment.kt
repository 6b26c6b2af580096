/*
 * A categories tab container that opens the categories screen as its launch screen.
 */
package com.dm.sevenelement.presentation.ui.main.categories

import android.os.Bundle
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.extensions.setLaunchScreen
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseFlowFragment

class CategoriesFlowFragment : BaseFlowFragment(R.layout.layout_container) {

    /**
     * This is an empty override, so a back press starts no navigation from this fragment.
     */
    override fun onBackPressed() {
    }

    companion object {
        fun newInstance() = CategoriesFlowFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation from saved state.
        navigator.setLaunchScreen(Screens.categoriesScreen())

    }

}
