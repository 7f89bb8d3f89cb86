/*
 * Gives ViewPager2 one GalleryDetailFragment per slide, kept by the host's child fragment manager;
 * it must be built only after the host's view exists, because it reads viewLifecycleOwner.
 */
package com.cylara.news.gallery

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.network.model.Slide

class SlideAdapter(
    fragment: ViewBindingFragment<*>,
    private val slides: List<Slide>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int = slides.size

    override fun createFragment(position: Int): Fragment =
        GalleryDetailFragment.newInstance(slides[position])
}
