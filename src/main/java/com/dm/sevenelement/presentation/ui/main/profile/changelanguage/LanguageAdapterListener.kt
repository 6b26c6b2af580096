/*
 * Callback through which a chosen language code reaches the screen.
 */
package com.dm.sevenelement.presentation.ui.main.profile.changelanguage

interface LanguageAdapterListener {

    fun onLanguageSelected(code: String)

}
