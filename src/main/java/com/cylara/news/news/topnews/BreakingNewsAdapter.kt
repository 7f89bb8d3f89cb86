/*
 * Lists the Article entries of a HeaderItem as alert cards, each showing its title. A tap on a
 * card passes that article to the header's callback. The close button tells the header to dismiss
 * the article, removes it from the adapter's own list and notifies only that row.
 */
package com.cylara.news.news.topnews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.AlertCardBinding
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.HeaderItem

/**
 * The breaking banners of a [HeaderItem]: a tap on one goes to the header's callback, its close
 * button dismisses it.
 */
class BreakingNewsAdapter(private val header: HeaderItem) :
    RecyclerView.Adapter<BreakingNewsAdapter.BannerHolder>() {

    fun interface ArticleClickCallback {
        fun onArticleClick(article: Article)
    }

    /**
     * Items that aren't articles are dropped here, so adapter positions index this copy and not
     * header.items.
     */
    private val banners = header.items.orEmpty().filterIsInstance<Article>().toMutableList()

    class BannerHolder(val binding: AlertCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerHolder(AlertCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val article = banners[position]
        holder.binding.title.text = article.title
        holder.binding.root.setOnClickListener { header.callback.onArticleClick(article) }
        holder.binding.close.setOnClickListener {
            header.dismiss(article)
            // The index is looked up at click time because earlier removals may have shifted rows
            // since this one was bound.
            val index = banners.indexOf(article)
            banners.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = banners.size
}
