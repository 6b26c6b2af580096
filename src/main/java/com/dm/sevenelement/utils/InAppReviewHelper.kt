/*
 * Requests a review flow from the Play in-app review API and, only when that task succeeds with a
 * non-null ReviewInfo, launches the flow over the given activity; failures are silently dropped.
 */
package com.dm.sevenelement.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReviewHelper {

    fun requestInAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                if (reviewInfo != null) {
                    manager.launchReviewFlow(activity, reviewInfo)
                }
            }
        }
    }
}
