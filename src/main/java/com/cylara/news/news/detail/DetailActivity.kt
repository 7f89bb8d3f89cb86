/*
 * Shows an article detail screen by hosting DetailFragment inside a bottom sheet, entered and left
 * through a Material container-transform shared-element animation. onCreate installs the
 * transitions before the base class runs. onPostCreate then reads the intent extras, wires the
 * sheet callback and either adds the fragment or re-expands a restored sheet. Hiding the sheet is
 * what finishes the activity, and every user interaction is reported to the Chartbeat tracker.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.cylara.news.analytics.chartbeat.ChartbeatTracker
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.home.databinding.ActivityDetailBinding
import com.cylara.news.news.ui.model.Article
import com.cylara.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity() {
    private val binding: ActivityDetailBinding? by ActivityBindingPropertyDelegate(this, ActivityDetailBinding::inflate)
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
    @Inject lateinit var chartbeatManager: ChartbeatTracker
    var shareInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because Window.requestFeature has to be called before
        // any content is set on the window.
        setupSharedElementTransitions()
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val isDeeplink = intent.getBooleanExtra("isDeepLink", false)
        // A missing contentId becomes an empty string, so DetailFragment always receives a
        // non-null id.
        val contentId = intent.getStringExtra("contentId") ?: ""
        val article: Article? =
            intent.getParcelableExtra("article")
        // Assumes the binding delegate has already inflated the layout; the sheet behaviour is
        // looked up on the fragment container view.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.detailFragment)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // A null bundle means first creation; after recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showDetailFragment(article, contentId, isDeeplink)
        } else {
            expandSheet()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        chartbeatManager.trackUserInteraction()
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }

            // Only the hidden state matters: reaching it ends the activity, whether the user
            // dragged the sheet away or hideSheet was called.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }
        }

    fun hideSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupSharedElementTransitions() {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        findViewById<View>(android.R.id.content)
            ?.setTransitionName("shared_element_container")
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        val transitionFromActivity: Transition =
            MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                scrimColor = ContextCompat.getColor(this@DetailActivity, android.R.color.transparent)
                // Transparent scrim so the screen behind stays visible during the one-second
                // transform.
                duration = 1000L
            }
        window.sharedElementEnterTransition = transitionFromActivity

        val returnTransition: Transition =
            MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                duration = 1000L
            }

        window.sharedElementReturnTransition = returnTransition
    }

    fun showDetailFragment(article: Article?, contentId: String, isDeeplink: Boolean) {
        supportFragmentManager
            .beginTransaction()
            .apply {
                val fragment = DetailFragment.newInstance(article, contentId, isDeeplink)
                add(R.id.detail_fragment, fragment, DetailFragment::class.java.name)
                // Expands only after the transaction commits, so the sheet opens with the fragment
                // already in place.
                runOnCommit { expandSheet() }
            }
            .commit()
    }

    fun expandSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
