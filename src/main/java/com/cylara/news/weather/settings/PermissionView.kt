package com.cylara.news.weather.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cylara.news.R

/**
 * A place's note on why its alerts need more location access, with the button (id location) that
 * asks for it.
 */
class PermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val message = TextView(context)
    private val button = Button(context).apply {
        id = R.id.location
        setText(R.string.allow_location)
    }

    init {
        orientation = VERTICAL
        addView(message)
        addView(button)
    }

    fun setMessage(text: CharSequence) {
        message.text = text
    }

    fun setPermissionListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }
}
