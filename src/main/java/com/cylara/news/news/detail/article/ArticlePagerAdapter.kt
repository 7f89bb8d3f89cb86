/*
 * Supplies ViewPager2 with one detail page per article, picking the fragment type from the
 * article's kind string. Pages use the host fragment's child fragment manager and view lifecycle,
 * so the adapter must be created after that fragment's view exists.
 */
package com.cylara.news.news.detail.article

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.network.model.Kind
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.ui.model.Article

class ArticlePagerAdapter(fragment: Fragment, private val articles: List<Article>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int = articles.size

    override fun createFragment(position: Int): ViewBindingFragment<out ViewDataBinding> =
        when (Kind.valueOf(articles[position].kind)) {
            Kind.VIDEO -> VideoDetailFragment.newInstance(articles[position])
            // The gallery opens at index 0, and gallery must be non-null.
            Kind.GALLERY -> GalleryFragment.newInstance(articles[position].title, articles[position].gallery!!, 0, articles[position].section)
            Kind.POST -> ArticleDetailFragment.newInstance(articles[position])
            else -> ArticleDetailFragment.newInstance(articles[position])
        }
}
