/*
 * Pairs an optional AppConfig with a list of Category entries, which is empty by default.
 */
package com.dm.sevenelement.data.models

data class AllContentResponse(
    val app_config: AppConfig? = null,
    val categories: List<Category> = emptyList()
)
