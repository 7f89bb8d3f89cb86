package com.cylara.news.appwidget

import android.content.Context
import androidx.work.WorkManager

/** Asks the app's home-screen weather widgets to update. */
interface AppWidgetUpdater {
    fun updateWidgets(context: Context, workManager: WorkManager)
}
