/*
 * Holds the alerts page's texts and index as bindable state. Each setter stores its value and then
 * calls notifyChange, which makes every bound field of a layout re-read, not just the field that
 * changed.
 */
package com.cylara.news.onboarding

import androidx.databinding.BaseObservable

/** The texts of the onboarding alerts page and its place among the pages. */
class OnBoardingAlertViewModel : BaseObservable() {
    var title: String? = null
        private set
    var subtitle: String? = null
        private set
    var description: String? = null
        private set
    var index: Int = 0
        private set

    fun setTitle(value: String) {
        title = value
        notifyChange()
    }

    fun setSubtitle(value: String) {
        subtitle = value
        notifyChange()
    }

    fun setDescription(value: String) {
        description = value
        notifyChange()
    }

    fun setIndex(value: Int) {
        index = value
        notifyChange()
    }
}
