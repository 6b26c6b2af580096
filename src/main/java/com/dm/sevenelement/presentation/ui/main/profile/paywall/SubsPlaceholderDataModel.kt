/*
 * Wraps a list of SubsPlaceholderModel rows in one value.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

data class SubsPlaceholderDataModel(
    val data: List<SubsPlaceholderModel>
)
