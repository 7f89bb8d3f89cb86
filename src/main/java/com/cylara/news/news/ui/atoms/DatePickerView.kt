/*
 * A date strip: a ConstraintLayout hosting a RecyclerView whose adapter colours the selected row
 * and reports taps by adapter position. A tap goes through selectPosition, which notifies the
 * listener, moves the highlight by refreshing only the old and new rows, and then scrolls the row
 * to the middle. setDatePicker supplies the items; setDefaultSelectedPosition sets the starting
 * selection and, once items are present, reports it with the initial flag set. The view and its
 * adapter each hold a selected index, and the view keeps the two in step.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.DatePickerListItemBinding
import com.cylara.news.home.databinding.LayoutDatePickerViewBinding
import com.cylara.news.news.ui.model.DatePickerViewModel
import com.cylara.news.R

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutDatePickerViewBinding

    // Maintain state
    private var selectedPosition = 0

    /**
     * The same list given to the adapter; the view reads it to find the air date of a selected
     * position.
     */
    private var datePickerViewModels: List<DatePickerViewModel> = listOf()

    // Last measured item width, used when centering a date
    private var itemWidth = 0

    private var dateListener: DatePickerListener? = null

    /**
     * The adapter only reports the tapped position; the view decides what selection means.
     */
    private val adapter = DatePickerAdapter(this.context) { position ->
        selectPosition(position)
    }

    /**
     * Only setDefaultSelectedPosition changes it; init copies it while it is still 0, so the first
     * row starts selected.
     */
    private var defaultPosition = 0

    init {
        val inflater = LayoutInflater.from(context)

        binding = LayoutDatePickerViewBinding.inflate(inflater, this, true)

        selectedPosition = defaultPosition

        // Attach adapter & touch listeners
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.addOnItemTouchListener(DatePickerTouchListener())
        }
    }

    // Selects the tapped date, notifies the listener and centers it
    private fun selectPosition(position: Int) {
        // Tapping the row already selected skips the listener and the refresh, but the row is
        // still centred.
        if (selectedPosition != position) {
            val airDate = datePickerViewModels[position].airDate
            // A date with no air date still moves the highlight but is not reported to the
            // listener.
            if (airDate != null) {
                dateListener?.onDateSelected(position, airDate, false)
            }
            val oldPosition = selectedPosition

            binding.apply {
                adapter.setSelectedIndex(position)
                // Only the two affected rows rebind, and onBindViewHolder recolours them from the
                // new selected index.
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(position)
            }

            selectedPosition = position
        }
        centerPosition(position)
    }

    /**
     * Places the row's middle at the middle of the root view's width: with a width of 1080 and an
     * item 200 wide, the offset is 540 - 100 = 440. The width comes from the row's holder when
     * that row is laid out; otherwise the last known width is reused, and before any row has been
     * measured that is 0, so the row's left edge lands at the centre. A position of -1 does
     * nothing.
     */
    fun centerPosition(position: Int) {
        if (position == -1) return
        // The cast needs the list to have a LinearLayoutManager.
        val layoutMgr = binding.recyclerView.layoutManager as LinearLayoutManager
        layoutMgr.isSmoothScrollbarEnabled = true
        val centerX = binding.recyclerView.rootView.width / 2
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
        itemWidth = holder?.itemView?.measuredWidth ?: itemWidth
        val offset = centerX - (itemWidth / 2)
        layoutMgr.scrollToPositionWithOffset(position, offset)
    }

    /**
     * Rebinds every row from the new list; the selected index is left as it was.
     */
    fun setDatePicker(datePickerViewModels: List<DatePickerViewModel>) {
        this.datePickerViewModels = datePickerViewModels
        adapter.setItems(datePickerViewModels)
    }

    fun setDatePickerListener(listener: DatePickerListener?) {
        this.dateListener = listener
    }

    /**
     * Ignores -1. Centring is posted so it runs after the next layout, when the row's holder can
     * be found. No notify call is made, so rows already bound keep their colours until they
     * rebind. The listener hears of it, with the initial flag true, only if items are already set
     * and that date has an air date.
     */
    fun setDefaultSelectedPosition(position: Int) {
        if (position == -1) {
            return
        }
        this.defaultPosition = position
        adapter.setSelectedIndex(defaultPosition)
        selectedPosition = defaultPosition
        binding.recyclerView.post { centerPosition(position) }

        if (datePickerViewModels.isNotEmpty()) {
            val airDate = datePickerViewModels[selectedPosition].airDate
            if (airDate != null) {
                this.dateListener?.onDateSelected(position, airDate, true)
            }
        }
    }

    // Adapter
    class DatePickerAdapter(
        context: Context,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<DatePickerAdapter.DatePickerViewHolder>() {
        /**
         * Null until setItems; getItemCount then reports 0, so no row is bound without a list.
         */
        private var items: List<DatePickerViewModel>? = null
        /**
         * Mirrors the view's selected position and is read only when a row binds.
         */
        private var selectedIndex = 0
        /**
         * Both colours are resolved once, from the context the adapter was built with.
         */
        private val selectedColor =
            ContextCompat.getColor(context, R.color.accentColor701)
        private val unselectedColor = ContextCompat.getColor(context, R.color.grey1)

        fun setItems(value: List<DatePickerViewModel>) {
            items = value
            notifyDataSetChanged()
        }

        fun setSelectedIndex(position: Int) {
            this.selectedIndex = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DatePickerListItemBinding.inflate(inflater, parent, false)
            return DatePickerViewHolder(binding, onItemClick)
        }

        override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
            val item = items!![position]
            val isSelected = position == selectedIndex
            holder.bindDate(
                item,
                isSelected,
                this.selectedColor,
                this.unselectedColor
            )
        }

        override fun getItemCount(): Int = items?.size ?: 0

        class DatePickerViewHolder(
            val binding: DatePickerListItemBinding,
            private val onItemClick: (Int) -> Unit
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Both text colours are set on every bind, because a recycled row keeps whatever
             * colour its previous date had.
             */
            fun bindDate(
                datePickerViewModel: DatePickerViewModel, isSelected: Boolean, selectedColor: Int,
                unselectedColor: Int
            ) {
                binding.model = datePickerViewModel
                if (isSelected) {
                    binding.dayText.setTextColor(selectedColor)
                    binding.weekdayText.setTextColor(selectedColor)
                } else {
                    binding.dayText.setTextColor(unselectedColor)
                    binding.weekdayText.setTextColor(unselectedColor)
                }
                binding.executePendingBindings()
            }

            init {
                binding.root.setOnClickListener {
                    // Read at click time so the position reflects the row's current place in the
                    // list. A row whose place is unknown until the next layout selects nothing.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onItemClick(absoluteAdapterPosition)
                }
            }
        }
    }
}
