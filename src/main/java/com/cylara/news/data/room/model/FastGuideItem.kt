/*
 * Stores a guide item with start and end times in milliseconds and works out its display values
 * from the current clock on every read.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cylara.news.utils.TimeFormatter
import java.util.concurrent.TimeUnit

@Entity(tableName = "FastGuideItem")
data class FastGuideItem(@PrimaryKey(autoGenerate = false) override val id: String,
                    override val title: String,
                    val timeStart: Long,
                    val timeEndInMillis: Long,
                    val duration: Int) : FastGuideItemModel {

    override val formattedStartTime: String
        get() = TimeFormatter.formatTime(timeStart)

    /**
     * Milliseconds left until the end time, negative once it has passed.
     */
    override val timeRemaining: Int
        get() = (timeEndInMillis - System.currentTimeMillis()).toInt()

    override val progress: Float
        get() {
            // Elapsed whole minutes divided by duration, so duration is taken in minutes; an item
            // that started 30 minutes ago with duration 60 gives 0.5.
            val diff = System.currentTimeMillis() - timeStart
            return TimeUnit.MILLISECONDS.toMinutes(diff).toFloat() / duration   }

    override fun toString(): String {
        return "DefaultFastGuideItemModel(id=$id, title=$title, timeStart=$timeStart, " +
                "timeEndInMillis=$timeEndInMillis, duration=$duration)"
    }

}
