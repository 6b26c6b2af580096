/*
 * Screen factories for Cicerone navigation, one per destination, each wrapping a lambda that
 * builds the fragment. The fragment is created only when a router executes the command, not when
 * the FragmentScreen is made. Arguments such as fromTrial or a CategoryUIItem are captured by the
 * lambda and reach the fragment's newInstance at that point. One fragment class can back several
 * screens, told apart by a flag, as with the text maker and font lists. FlowRouter uses mainScreen
 * as the new root of the stack.
 */
package com.dm.sevenelement.presentation.navigation

import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.ui.main.MainTabsFlowFragment
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesFragment
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.category.filter.LocaleCategoryFilterFragment
import com.dm.sevenelement.presentation.ui.main.favorites.FavoritesFragment
import com.dm.sevenelement.presentation.ui.main.profile.ProfileFragment
import com.dm.sevenelement.presentation.ui.main.profile.changelanguage.ChangeLanguageFragment
import com.dm.sevenelement.presentation.ui.main.profile.onboarding.OnBoardingFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.freetrial.FreeTrialFragment
import com.dm.sevenelement.presentation.ui.main.profile.privacy.PrivacyFragment
import com.dm.sevenelement.presentation.ui.main.profile.webview.WebViewFragment
import com.dm.sevenelement.presentation.ui.main.search.SearchFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.morefonts.MoreFontsFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {
    // Main screen container
    fun mainScreen(): FragmentScreen =
        FragmentScreen { MainTabsFlowFragment.newInstance() }

    /**
     * Each tab factory returns a new FragmentScreen on every call, so every navigation command
     * gets a fresh fragment.
     */
    fun categoriesScreen(): FragmentScreen =
        FragmentScreen { CategoriesFragment.newInstance() }

    fun searchScreen(): FragmentScreen =
        FragmentScreen { SearchFragment.newInstance() }

    fun favoritesScreen(): FragmentScreen =
        FragmentScreen { FavoritesFragment.newInstance() }

    fun profileScreen(): FragmentScreen =
        FragmentScreen { ProfileFragment.newInstance() }

    fun changeLanguageScreen(): FragmentScreen =
        FragmentScreen { ChangeLanguageFragment.newInstance() }

    fun privacyScreen(): FragmentScreen =
        FragmentScreen { PrivacyFragment.newInstance() }

    /**
     * Takes no URL, so this factory does not choose which page the fragment shows.
     */
    fun webViewScreen(): FragmentScreen =
        FragmentScreen { WebViewFragment.newInstance() }

    fun onBoardingScreen(): FragmentScreen =
        FragmentScreen { OnBoardingFragment.newInstance() }

    /**
     * fromTrial defaults to false and is only passed on to PaywallFragment.newInstance, so its
     * effect is decided there.
     */
    fun payWallScreen(fromTrial: Boolean = false): FragmentScreen =
        FragmentScreen { PaywallFragment.newInstance(fromTrial) }


    /**
     * The data argument is held by the lambda until the router builds the fragment, then handed to
     * CategoryFragment.newInstance.
     */
    fun categoryScreen(data: CategoryUIItem): FragmentScreen =
        FragmentScreen { CategoryFragment.newInstance(data) }

    @Deprecated("https://tracker.example/browse/EL-502")
    fun freeTrialScreen(): FragmentScreen =
        FragmentScreen { FreeTrialFragment.newInstance() }

    /**
     * textMaker screens
     * */
    fun textMakerScreen(): FragmentScreen =
        FragmentScreen { TextMakerFragment.newInstance() }

    /**
     * Without a flag this gives the plain font list; moreColorFontsScreen below reuses the same
     * fragment for colour fonts.
     */
    fun moreFontsScreen(): FragmentScreen =
        FragmentScreen { MoreFontsFragment.newInstance() }

    /**
     * Same fragment as textMakerScreen; isColorFontsScreen switches it to colour fonts.
     */
    fun colorFontsScreen(): FragmentScreen =
        FragmentScreen { TextMakerFragment.newInstance(isColorFontsScreen = true) }

    /**
     * Colour-font variant of moreFontsScreen, selected the same way through isColorFontsScreen.
     */
    fun moreColorFontsScreen(): FragmentScreen =
        FragmentScreen { MoreFontsFragment.newInstance(isColorFontsScreen = true) }

    /**
     * Takes no argument, so the filter fragment gets no category or locale from this factory.
     */
    fun itemLocaleFilterScreen(): FragmentScreen =
        FragmentScreen { LocaleCategoryFilterFragment.newInstance() }
}
