package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cylara.news.BR
import com.cylara.news.R
import com.cylara.news.home.databinding.LayoutUpNextAccordionViewBinding
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.UpNextItem

/**
 * The up-next videos of an article: a title that opens and closes the list, and a card per item.
 * A tap on a card reaches the listener given with the items.
 */
class UpNextAccordionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: LayoutUpNextAccordionViewBinding
    private var collapsedTitle = ""
    private var expandedTitle = ""

    /** The items shown, in order; their marks (playing, next, read) are read by the article page. */
    var articles: List<UpNextItem> = emptyList()
        private set

    init {
        orientation = VERTICAL
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_up_next_accordion_view, this, true)
        binding.upNextTitle.setOnClickListener {
            binding.upNextItems.isVisible = !binding.upNextItems.isVisible
            showTitle()
        }
    }

    fun setCollapsedTitle(title: String) {
        collapsedTitle = title
        showTitle()
    }

    fun setExpandedTitle(title: String) {
        expandedTitle = title
        showTitle()
    }

    fun setItems(items: ArrayList<UpNextItem>, listener: NewsFeedListAdapter.OnItemClickListener) {
        articles = items
        binding.upNextItems.removeAllViews()
        items.forEach { upNext ->
            val item = upNext.item ?: return@forEach
            val card = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), item.getLayoutId(), binding.upNextItems, true
            )
            card.setVariable(item.variableId(), item)
            card.setVariable(BR.listener, listener)
            card.executePendingBindings()
        }
    }

    private fun showTitle() {
        binding.upNextTitle.text = if (binding.upNextItems.isVisible) expandedTitle else collapsedTitle
    }
}
