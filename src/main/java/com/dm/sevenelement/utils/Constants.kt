/*
 * Compile-time constants shared across the app: a paywall switch, holder and scope names, font
 * scales, cache and timeout sizes, the database name, the saved-file timestamp pattern and action
 * keys.
 */
package com.dm.sevenelement.utils

const val SKIP_PAYWALL = true

const val FLOW_NAVIGATOR_HOLDER = "FlowNavigatorHolder"
const val FLOW_SCOPE = "FlowScope"

const val COLOR_FONT_SCALE: Int = 2
const val REGULAR_FONT_SCALE: Int = 2

/**
 * Equals 500,000,000. The underscores only group digits.
 */
const val PICASSO_CACHE: Long = 5_00_00_00_00L

const val DB_NAME: String = "7ELEMENT_DB"

const val SAVE_FILE_PATTERN: String = "yyyyMMdd_HHmmss"

const val RETROFIT_TIMEOUT: Long = 30_000L

const val ACTION_FILTERS_CHANGED = "action_filters_changed"
const val ACTION_FILTERS_NOT_CHANGED = "action_filters_not_changed"
const val ACTION_UPDATE_FAV_ITEMS = "action_update_fav_items"
