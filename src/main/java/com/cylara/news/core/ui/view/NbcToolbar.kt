package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.isVisible
import com.cylara.news.R
import com.cylara.news.core.extensions.dpToPxInt
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.MaterialToolbar

/** The app's toolbar: a material toolbar that can show the station's brand image in its middle. */
class NbcToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val brandImage = SimpleDraweeView(context).also {
        it.isVisible = false
        addView(it, LayoutParams(120.dpToPxInt(), 32.dpToPxInt(), Gravity.CENTER))
    }

    /** Shows the brand image of [url]; without one the toolbar shows none. */
    fun setBrandImageUrl(url: String?) {
        brandImage.isVisible = !url.isNullOrEmpty()
        brandImage.setImageURI(url)
    }

    /** Sets the bar up as the home shell's: no title, the brand image centred across its width. */
    fun setUp() {
        title = null
        setContentInsetsAbsolute(0, 0)
    }
}
