/*
 * Shared base for category list rows; each subclass overrides the mutable row type.
 */
package com.dm.sevenelement.presentation.models.category

abstract class CategoryItemType(open var type: CategoryAdapterItemType)
