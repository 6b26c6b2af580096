/*
 * Compound view that inflates the search-empty layout into itself and adds no behaviour. It keeps
 * a view binding that is created in init and cleared on detach.
 */
package com.dm.sevenelement.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.ViewSearchEmptyStateBinding
import com.dm.sevenelement.presentation.ui.extensions.inflate

class SearchEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var binding: ViewSearchEmptyStateBinding? = null

    init {
        inflate(R.layout.view_search_empty_state, true)

        // Binds to this view, which already holds the layout's children from the preceding inflate
        // with attach set to true.
        binding = ViewSearchEmptyStateBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        binding = null
        super.onDetachedFromWindow()
    }
}
