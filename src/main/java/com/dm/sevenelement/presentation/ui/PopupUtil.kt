/*
 * Shows one popup at a time as a transparent, full-screen AlertDialog anchored to the top, and
 * closes it on tap or after three seconds. The shared popupDialog field lets each new call dismiss
 * the previous popup first. The dismiss listener clears the field only while it still points at
 * its own dialog, then runs the caller's postAction. The timeout runs in a coroutine started
 * through the activity's observe extension with Lifecycle.State.RESUMED.
 */
package com.dm.sevenelement.presentation.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.extensions.observe
import kotlinx.coroutines.delay

object PopupUtil {
    /**
     * Time in milliseconds before the timeout coroutine dismisses a popup.
     */
    private const val SHOW_DURATION = 3000L
    /**
     * Holds the current popup only; a new call overwrites it after dismissing the old one.
     */
    private var popupDialog: AlertDialog? = null

    /**
     * isError picks the error layout instead of the normal one. postAction runs on every
     * dismissal, including when a later call replaces this popup.
     */
    fun createPopupDialog(activity: FragmentActivity, title: String, msg: String, isError: Boolean = false, postAction: (() -> Unit)? = null,) {
        removePopupDialog()
        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.PopupStyle))
        // Inflated with a null parent because the dialog supplies its own container.
        val dialogView = if (isError) activity.layoutInflater.inflate(R.layout.fragment_error_dialog_popup, null) else activity.layoutInflater.inflate(R.layout.fragment_dialog_popup, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = dialogView.findViewById<TextView>(R.id.tvDescription)

        tvTitle.text = title
        tvDescription.text = msg

        alertDialogBuilder.setView(dialogView)
        popupDialog = alertDialogBuilder.create().apply {
            window?.apply {
                // Full-size window with a transparent background, so only the inflated layout is
                // drawn.
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.attributes?.apply {
                    gravity = Gravity.TOP
                    windowAnimations = R.style.DialogSlideAnimation
                }
            }
        }


        popupDialog?.show()
        // A tap anywhere on the popup's view closes it early.
        dialogView.setOnClickListener {
            popupDialog?.dismiss()
        }
        // Clears the reference (while it still holds this popup, not a newer one) before
        // postAction runs, whether the popup closed by tap or by timeout.
        popupDialog?.setOnDismissListener {
            if (popupDialog == it) removePopupDialog()
            postAction?.invoke()
        }

        // After SHOW_DURATION (3000 ms), this dismisses this popup, not a newer one.
        val shown = popupDialog
        activity.observe(Lifecycle.State.RESUMED) {
            delay(SHOW_DURATION)
            shown?.dismiss()
        }
    }

    private fun removePopupDialog() {
        popupDialog?.dismiss()
        popupDialog = null
    }

}
