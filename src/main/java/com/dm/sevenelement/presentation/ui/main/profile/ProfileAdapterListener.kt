/*
 * Callback through which the profile adapter reports the action type of a tapped row.
 */
package com.dm.sevenelement.presentation.ui.main.profile

interface ProfileAdapterListener {

    fun onSelectAction(actionType: ProfileActionType)

}
