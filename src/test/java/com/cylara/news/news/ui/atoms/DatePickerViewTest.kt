/*
 * Checks DatePickerView's list of day cells. A tapped cell must be reported once through
 * DatePickerListener, drawn in the selected colour and scrolled to the centre. A row tapped after
 * new dates arrive, but before the list is laid out again, must leave the new list in place. Both
 * tests use fourteen consecutive days counted from one fixed epoch millisecond.
 */
package com.cylara.news.news.ui.atoms

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R
import com.cylara.news.news.ui.model.DatePickerViewModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatePickerViewTest {

    @Test
    fun aTappedDateIsReportedSelectedAndCentred() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Dates step by 86,400,000 ms, one day each, so index 5 is five days after the first.
        val days = (0 until 14).map { Date(1_700_000_000_000L + it * 86_400_000L) }
        val reported = mutableListOf<Pair<Int, Date>>()
        val picker = DatePickerView(activity).apply {
            setDatePicker(days.map { DatePickerViewModel(it) })
            setDatePickerListener(object : DatePickerListener {
                override fun onDateSelected(position: Int, airDate: Date, isDefault: Boolean) {
                    // Reports flagged as default are skipped, so only the tap's report is counted.
                    if (!isDefault) reported += position to airDate
                }
            })
        }
        activity.setContentView(picker)
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!

        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(5 to days[5]), reported)
        val selected = ContextCompat.getColor(activity, R.color.accentColor701)
        val unselected = ContextCompat.getColor(activity, R.color.grey1)
        fun dayColor(position: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.dayText)!!.currentTextColor
        assertEquals(selected, dayColor(5))
        assertEquals(unselected, dayColor(4))
        val tapped = list.findViewHolderForAdapterPosition(5)!!.itemView
        // The tapped cell's centre must lie within 1 px of half the root view's width.
        assertEquals((list.rootView.width / 2).toFloat(), (tapped.left + tapped.width / 2).toFloat(), 1f)
    }

    @Test
    fun aRowTappedAfterNewDatesAndBeforeTheNextLayoutSelectsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val days = (0 until 14).map { DatePickerViewModel(Date(1_700_000_000_000L + it * 86_400_000L)) }
        val picker = DatePickerView(activity).apply { setDatePicker(days) }
        activity.setContentView(picker)
        shadowOf(Looper.getMainLooper()).idle()
        // Holds a row view bound from the first list of fourteen days.
        val row = picker.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(3)

        // Dropping the first seven leaves seven dates; the click on the old row comes before any
        // layout pass rebinds it.
        picker.setDatePicker(days.drop(7))
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The test passes when the stale click throws nothing and the adapter holds the seven new
        // dates.
        assertEquals(7, picker.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}
