package com.cylara.news.news.ui.atoms

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Keeps a scrolling parent (a pager) from taking the date strip's sideways drags. */
class DatePickerTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
