/*
 * Displays a label and value pair as two text views, either stacked vertically or side by side.
 * XML attributes supply the initial name, value and orientation at construction, and once
 * inflation from XML finishes, the children's layout parameters are adjusted to match that
 * orientation. name and value read and write the text views directly.
 */
package com.cylara.news.weather.forecast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.R

internal class NameValueView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The accessors reach nameView and valueView, which init assigns before it writes the
     * attribute values through these properties.
     */
    var name: CharSequence?
        get() = nameView.text
        set(name) {
            nameView.text = name
        }

    var value: CharSequence?
        get() = valueView.text
        set(value) {
            valueView.text = value
        }

    private var nameView: TextView
    private var valueView: TextView

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_name_value_view, this)

        nameView = findViewById<TextView>(R.id.name)!!
        valueView = findViewById<TextView>(R.id.value)!!

        // Populate the data from attribute set:
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NameValueView, 0, 0)
        // Attributes absent from the set give null text, and orientation defaults to VERTICAL; the
        // typed array is recycled after these reads.
        name = typedArray.getString(R.styleable.NameValueView_name)
        value = typedArray.getString(R.styleable.NameValueView_value)
        orientation = typedArray.getInt(R.styleable.NameValueView_android_orientation, VERTICAL)
        typedArray.recycle()
    }

    /**
     * Vertical: both views fill the width with no weight, and the value sits 8dp below the name.
     * Horizontal: through weight 1, the name takes all the width left over by the wrap-content
     * value, with a 4dp gap to its right. The casts require both text views' parents to be
     * LinearLayouts.
     */
    private fun applyOrientationLayout() {
        if (orientation == VERTICAL) {
            val nameParams = nameView.layoutParams as LayoutParams
            nameParams.apply {
                width = LayoutParams.MATCH_PARENT
                weight = 0f
                setMargins(0, 0, 0, 0)
            }
            nameView.layoutParams = nameParams
            val valueParams = valueView.layoutParams as LayoutParams
            valueParams.apply {
                width = LayoutParams.MATCH_PARENT
                weight = 0f
                setMargins(0, 8.dpToPxInt(), 0, 0)
            }
            valueView.layoutParams = valueParams
        } else {
            val nameParams = nameView.layoutParams as LayoutParams
            nameParams.apply {
                width = 0
                weight = 1f
                setMargins(0, 0, 4.dpToPxInt(), 0)
            }
            nameView.layoutParams = nameParams
            val valueParams = valueView.layoutParams as LayoutParams
            valueParams.apply {
                width = LayoutParams.WRAP_CONTENT
                weight = 0f
                setMargins(0, 0, 0, 0)
            }
            valueView.layoutParams = valueParams
        }
    }

    /**
     * onFinishInflate runs only when this view comes from XML, so instances built in code keep the
     * layout file's parameters; orientation is applied once here and not again if it changes
     * later.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        applyOrientationLayout()
    }
}
