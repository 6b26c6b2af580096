/*
 * One placeholder row, with title and image both given as resource names.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

data class SubsPlaceholderModel(
    val text: String,
    val imageName: String
)
