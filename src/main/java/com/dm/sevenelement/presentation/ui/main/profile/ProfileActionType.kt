/*
 * Gives each profile row kind the fixed Int the adapter uses as its view type.
 */
package com.dm.sevenelement.presentation.ui.main.profile

enum class ProfileActionType(val value: Int) {
    Theme(0),
    Language(1),
    Tutorial(2),
    Instagram(3),
    Email(4),
    Policy(5),
    Header(6),
    Subscription(7)
}
