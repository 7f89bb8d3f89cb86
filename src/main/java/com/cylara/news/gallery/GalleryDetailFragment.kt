/*
 * Shows one gallery slide: a caption rendered from HTML, a credit hidden when empty, and a
 * zoomable Fresco image. newInstance puts the slide in the arguments, onCreate reads it back, and
 * onViewCreated binds it, so the fragment must be created through newInstance before its view is
 * built.
 */
package com.cylara.news.gallery

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.facebook.drawee.backends.pipeline.Fresco
import com.cylara.frescoZoom.gesture.TapGestureListener
import com.cylara.news.home.databinding.FragmentGalleryDetailBinding
import com.cylara.news.network.model.Slide

class GalleryDetailFragment : GalleryDetailBaseFragment<FragmentGalleryDetailBinding>(
    FragmentGalleryDetailBinding::inflate
) {

    /**
     * The image URI: url, or thumbnailUrl when url is null or empty.
     */
    private fun getImageUri(slide: Slide): String? {
        return if (slide.url.isNullOrEmpty()) slide.thumbnailUrl else slide.url
    }

    /**
     * Null or empty text sets isVisible to false, which makes the view GONE so it takes no space.
     */
    private fun TextView.setTextOrHide(value: String?) {
        text = value
        isVisible = !value.isNullOrEmpty()
    }

    private lateinit var slide: Slide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments without a slide throw here; the lateinit slide must be set before
            // onViewCreated reads it.
            slide = it.getParcelable(ARGS_SLIDE)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textTitle.setTextOrHide("")
        // Uses legacy HTML mode; a null caption renders as empty text.
        binding.galleryDetailCaption.text =
            HtmlCompat.fromHtml(slide.caption.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textPhotoCredit.setTextOrHide(slide.credit)

        with(binding.galleryDetailImage) {
            // Disables touch interception while zoomed and long press; taps go to a
            // TapGestureListener bound to this image view.
            setAllowTouchInterceptionWhileZoomed(false)
            setIsLongpressEnabled(false)
            setTapListener(TapGestureListener(this@with))

            // The image loads from getImageUri, so a missing full url falls back to the thumbnail.
            controller = Fresco
                .newDraweeControllerBuilder()
                .setUri(getImageUri(slide))
                .build()
        }

    }

    companion object {

        private const val ARGS_SLIDE = "args_slide"

        fun newInstance(slide: Slide): GalleryDetailFragment {
            return GalleryDetailFragment().apply {
                arguments = bundleOf(ARGS_SLIDE to slide)
            }
        }
    }
}
