package com.dm.sevenelement.presentation.ui.main.textmaker.morefonts

/**
 * The favorites tag uses the same "tab" prefix as the TAB_TAG_ values.
 */
const val TAG_FAVORITE = "tabFavorite"

const val TAB_TAG_ALL = "tabAll"
const val TAB_TAG_EN = "tabEn"
const val TAB_TAG_UA = "tabUa"
const val TAB_TAG_RU = "tabRu"
const val TAB_TAG_PL = "tabPl"
const val TAB_TAG_MY = "tabMy"
