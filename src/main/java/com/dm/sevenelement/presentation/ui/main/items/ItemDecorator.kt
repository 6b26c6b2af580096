package com.dm.sevenelement.presentation.ui.main.items

import com.dm.sevenelement.presentation.ui.adapterdecorations.GridSpacingItemDecoration

/**
 * Grid spacing in pixels between the cells of a spanCount-column grid; the outer edges and the
 * first row get none.
 */
class ItemDecorator(spanCount: Int, spacing: Int) :
    GridSpacingItemDecoration(spanCount, spacing, includeEdge = false)
