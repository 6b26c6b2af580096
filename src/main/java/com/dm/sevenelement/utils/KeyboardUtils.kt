/*
 * Shows or hides the soft keyboard for a view and estimates whether it is open from how much of
 * the window is hidden; the show and hide calls return at once for a null view.
 */
package com.dm.sevenelement.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideKeyboard(view: View?) {
        view ?: return
        val context = view.context
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View?) {
        view ?: return
        val context = view.context
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.showSoftInput(view, 0)
    }

    fun isSoftKeyboardOpened(v: View): Boolean {
        val r = Rect()
        v.getWindowVisibleDisplayFrame(r)
        // Example: root height 2000 with a visible bottom of 1400 gives 600, which is above 300
        // (15%), so the keyboard counts as open.
        val heightDiff = v.rootView.height - r.bottom
        return heightDiff > v.rootView.height * 0.15
    }
}
