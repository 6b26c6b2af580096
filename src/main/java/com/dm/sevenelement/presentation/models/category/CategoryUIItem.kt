/*
 * Pairs a category with its favorite flag and row type; the Parcelize plugin makes it passable as
 * a Parcelable.
 */
package com.dm.sevenelement.presentation.models.category

import android.os.Parcelable
import com.dm.sevenelement.data.models.Category
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryUIItem(
    var category: Category,
    var isFavorite: Boolean,
    override var type: CategoryAdapterItemType
) : CategoryItemType(type), Parcelable
