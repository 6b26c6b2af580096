/*
 * Compound view that inflates the no-internet layout into itself and passes taps on its retry
 * button to a callback the caller supplies. The binding is created once in init and dropped when
 * the view is detached from the window.
 */
package com.dm.sevenelement.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.ViewNoInternetStateBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.extensions.inflate

class NoInternetStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var binding: ViewNoInternetStateBinding? = null

    /**
     * Read at tap time, so it can be set or replaced after construction. While it is null, taps do
     * nothing.
     */
    var onActionClickListener: (() -> Unit)? = null

    init {
        inflate(R.layout.view_no_internet_state, true)

        // Binds to this view, which already holds the layout's children from the inflate call
        // above.
        binding = ViewNoInternetStateBinding.bind(this)

        binding?.btnRetry?.setSafeOnClickListener {
            onActionClickListener?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        // Only the binding reference is cleared. The click listener already set on the retry
        // button stays attached.
        binding = null
        super.onDetachedFromWindow()
    }
}
