package com.cylara.news.weather.interactiveradar

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.core.AppPreferences
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The radar's timeline: the time of the frame shown; its step button moves to the next frame,
 * from the last back to the first, and hands the frame's index to the listener.
 */
class RadarTimeLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var preferences: AppPreferences

    private val frameTime: TextView
    private var frames: List<Long> = emptyList()
    private var listener: (Int) -> Unit = {}

    /** The index of the frame shown. */
    var frameIndex = 0
        private set

    init {
        if (!isInEditMode) {
            (ViewComponentManager(this, false).generatedComponent() as RadarTimeLineViewComponent).injectMembers(this)
        }
        LayoutInflater.from(context).inflate(R.layout.layout_radar_timeline, this)
        frameTime = findViewById<TextView>(R.id.frameTime)!!
        findViewById<TextView>(R.id.stepButton)!!.setOnClickListener { step() }
    }

    /** Shows the first of [frameTimes]. */
    fun setFrames(frameTimes: List<Long>, onFrame: (Int) -> Unit) {
        frames = frameTimes
        listener = onFrame
        show(0)
    }

    fun step() {
        if (frames.isNotEmpty()) show((frameIndex + 1) % frames.size)
    }

    private fun show(index: Int) {
        frameIndex = index
        frameTime.text = frames.getOrNull(index)?.let { DateFormat.getTimeFormat(context).format(it) }.orEmpty()
        listener(index)
    }
}

/** The view component injects the radar timeline through this. */
interface RadarTimeLineViewComponent {
    fun injectMembers(view: RadarTimeLineView)
}
