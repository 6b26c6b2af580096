/*
 * Three text alignment states, left, center and right, with no attached data.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

enum class AlignStateEnum {
    STATE_LEFT,
    STATE_CENTER,
    STATE_RIGHT
}
