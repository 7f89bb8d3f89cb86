package com.cylara.news.core.binding.adapter

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Our binding adapters. These are keyed from XML attributes.
 */
object BindingAdapters {
    /**
     * Binds a drawable as the background.
     *
     * @param view The view.
     * @param backgroundColor The color. This will be set to null if not positive.
     */
    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun bindBackgroundColor(view: View, @ColorRes backgroundColor: Int) {
        // A non-positive id such as 0, the usual unset value, clears the background rather than
        // leaving the old one.
        view.background = when {
            backgroundColor > 0 -> ContextCompat.getDrawable(view.context, backgroundColor)
            else -> null
        }
    }

    /**
     * Binds a drawable as the background.
     *
     * @param view The view.
     * @param backgroundDrawableRes The resource. This will be set to null if not positive.
     */
    @JvmStatic
    @BindingAdapter("backgroundDrawableRes")
    fun bindBackgroundDrawableRes(view: View, @DrawableRes backgroundDrawableRes: Int) {
        view.background = when {
            backgroundDrawableRes > 0 -> ContextCompat.getDrawable(view.context, backgroundDrawableRes)
            else -> null
        }
    }

    /**
     * Binds the image resource as the source of a binding.
     *
     * @param view The view.
     * @param image The resource.
     */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun bindImageRes(view: ImageView, @DrawableRes image: Int) {
        view.setImageResource(image)
    }

    /**
     * Binds an images URL to a SimpleDraweeView.
     *
     * @param view The view.
     * @param imageUrl The url.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun bindImageUrl(view: SimpleDraweeView, imageUrl: String?) {
        view.setImageURI(imageUrl)
    }

    /**
     * This binding adapter will hide the [view] if [isGone] is true.
     */
    @JvmStatic
    @BindingAdapter("isGone")
    fun bindIsGone(view: View, isGone: Boolean) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * This binding adapter will hide the [view] if [isVisible] is false.
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun bindIsVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This binding adapter will set the "selected" parameter on the [view].
     */
    @JvmStatic
    @BindingAdapter("isSelected")
    fun bindIsSelected(view: TextView, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * Bind the text from the string resource or the text.
     *
     * @param view The view.
     * @param textRes The string resource id or the text itself.
     */
    @JvmStatic
    @BindingAdapter("text")
    fun bindText(view: TextView, textRes: String?) {

        // textRes is either a numeric string resource id or literal text. "Hello" and unparsable
        // numbers become 0, which has no resource name, so the lookup throws and the text is shown
        // as is.
        var resIdValid = false
        val resInt = textRes?.toIntOrNull() ?: 0

        try {
            if (view.context.resources.getResourceName(resInt) != null)
                resIdValid = true
        } catch (e: Resources.NotFoundException) {
            // No resource is valid
        }

        // A valid, positive id shows the resolved string; anything else, including null, is shown
        // as the raw textRes.
        view.text = if (resIdValid && resInt > 0)
            view.context.getString(resInt)
        else
            textRes
    }

    /**
     * Set new text appearance on the TextView.
     */
    @JvmStatic
    @BindingAdapter("textAppearance")
    fun bindTextAppearance(view: TextView, @StyleRes textAppearance: Int) {
        // Unlike the background adapters, a non-positive id leaves the current appearance
        // untouched instead of resetting it.
        if (textAppearance > 0) {
            view.setTextAppearance(textAppearance)
        }
    }

    /**
     * Update the TextView text color.
     */
    @JvmStatic
    @BindingAdapter("textColor")
    fun bindTextColor(view: TextView, @ColorRes textColor: Int) {
        // A non-positive id keeps the existing color; the id is resolved against the view's
        // context, so themed colors follow it.
        if (textColor > 0) {
            view.setTextColor(view.context.getColor(textColor))
        }
    }
}
