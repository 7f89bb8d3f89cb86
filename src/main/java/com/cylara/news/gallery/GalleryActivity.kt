/*
 * Hosts a GalleryFragment in R.id.gallery_fragment, built from extras set by one of the two
 * companion intent factories. An article with a gallery id opens the gallery by that id; otherwise
 * a Gallery object is passed directly, together with its title, start position and section. The
 * fragment is added only on first creation, because after a recreation the fragment manager
 * restores it. Each user interaction is also reported to the Chartbeat tracker.
 */
package com.cylara.news.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.home.databinding.ActivityGalleryBinding
import com.cylara.news.network.model.Gallery
import com.cylara.news.news.ui.model.Article
import com.cylara.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    @Inject
    lateinit var chartbeatManager: ChartbeatTracker

    private val binding by ActivityBindingPropertyDelegate(this, ActivityGalleryBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation so the restored fragment is not added a second time.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    val article = intent.getParcelableExtra<Article>(ARGS_ARTICLE)
                    val galleryId = article?.galleryId

                    // An article without a gallery id, or no article at all, falls through to the
                    // Gallery extras.
                    if (!galleryId.isNullOrEmpty())
                        add(
                            R.id.gallery_fragment,
                            GalleryFragment.newInstanceByObjectId(galleryId),
                            "Gallery Fragment"
                        )
                    else {
                        // This return leaves onCreate from inside apply, so commit is never
                        // reached and no fragment is added when no Gallery extra is present.
                        val gallery = intent.getParcelableExtra<Gallery>(ARGS_GALLERY) ?: return

                        val title = intent.getStringExtra(ARGS_TITLE) ?: ""
                        // The selected position defaults to 0, the first item, when the extra is
                        // missing.
                        val selectedPosition = intent.getIntExtra(ARGS_SELECTED_POSITION, 0)
                        val section = intent.getStringExtra(ARGS_SECTION)

                        add(
                            R.id.gallery_fragment,
                            GalleryFragment.newInstance(title, gallery, selectedPosition, section),
                            "Gallery Fragment"
                        )
                    }
                }
                .commit()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        chartbeatManager.trackUserInteraction()
    }

    companion object {

        private const val ARGS_ARTICLE = "args_article"
        private const val ARGS_GALLERY = "args_gallery"
        private const val ARGS_TITLE = "args_title"
        private const val ARGS_SELECTED_POSITION = "args_selected_position"
        private const val ARGS_SECTION = "args_section"

        /**
         * Sets only the article extra, which onCreate reads for its gallery id.
         */
        fun createIntent(context: Context, article: Article?): Intent {
            return Intent(context, GalleryActivity::class.java)
                .apply {
                    putExtra(ARGS_ARTICLE, article)
                }
        }

        fun createIntentForGallery(
            context: Context,
            title: String,
            selectedPosition: Int,
            section: String?,
            gallery: Gallery?
        ): Intent {
            return Intent(context, GalleryActivity::class.java).apply {
                putExtra(ARGS_TITLE, title)
                putExtra(ARGS_SELECTED_POSITION, selectedPosition)
                putExtra(ARGS_GALLERY, gallery)
                putExtra(ARGS_SECTION, section)
            }
        }
    }
}
