/*
 * Models profile list rows as either a header or an action, each exposing a title and a
 * ProfileActionType.
 */
package com.dm.sevenelement.presentation.models

import com.dm.sevenelement.presentation.ui.main.profile.ProfileActionType

sealed class ProfileUIItem {
    abstract val title: String
    abstract val type: ProfileActionType
    /**
     * Headers always report ProfileActionType.Header, so only Action carries a caller-chosen type.
     */
    data class Header(val value: String): ProfileUIItem() {
        override val title: String
            get() = value
        override val type: ProfileActionType
            get() = ProfileActionType.Header
    }
    data class Action(
        val value: String,
        val typeValue: ProfileActionType
    ): ProfileUIItem() {
        override val title: String
            get() = value
        override val type: ProfileActionType
            get() = typeValue
    }
}
