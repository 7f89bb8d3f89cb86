/*
 * Shows one Article in a full-screen dialog, with a close button and a button that opens the full
 * story. newInstance stores the article in the arguments, onCreate reads it back, and
 * onViewCreated binds it and routes both buttons to onClick. On phones, a MotionLayout transition
 * that reaches its end state also dismisses the dialog. On tablets, a configuration change
 * reapplies the constraints from the layout resource.
 */
package com.cylara.news.news

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.isTablet
import com.cylara.news.core.extensions.setFullscreen
import com.cylara.news.core.extensions.viewBindingDelegate
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.home.databinding.FragmentWarTopDialogBinding
import com.cylara.news.news.ui.model.Article
import com.cylara.news.R
import javax.inject.Inject

internal class WarTopDialogFragment : Hilt_WarTopDialogFragment(R.layout.fragment_war_top_dialog),
    View.OnClickListener {

    /**
     * Stays null until onCreate, and stays null if the arguments lack the article; in that case
     * bindArticle receives null and "see full story" only dismisses.
     */
    internal var article: Article? = null

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    private val binding by viewBindingDelegate(FragmentWarTopDialogBinding::bind)

    fun isTablet(): Boolean = requireContext().isTablet

    override fun getTheme(): Int = R.style.WarTopDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The article is read from the arguments, which the fragment framework saves and restores,
        // so it is available again after recreation.
        article = arguments?.getParcelable(ARGS_DIALOG_ARTICLE)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, which is why it is made fullscreen here.
        dialog?.window?.setFullscreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindArticle(article)
        // closeButton and motionLayout are nullable bindings, so these calls do nothing in layout
        // variants that lack those views.
        binding.closeButton?.setOnClickListener(this)
        binding.seeFullStoryButton.setOnClickListener(this)
        // Swipe-to-dismiss via the transition is wired only on phones.
        if (!isTablet())
            binding.motionLayout?.setTransitionListener(transitionListener)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clicks are told apart by view id; a view with any other id is ignored.
            R.id.close -> dismiss()
            R.id.seeFullStory -> {
                // The dialog is dismissed before the article opens; with no article, only the
                // dismiss happens.
                dismiss()
                article?.let {
                    DeepLinkHandler.openArticle(
                        requireActivity(),
                        customTabServiceController,
                        it
                    )
                }
            }
        }
    }

    /**
     * Fires when animation finished, dismiss dialog
     */
    private val transitionListener = object : TransitionAdapter() {
        // Only a transition that ends in the end state dismisses the dialog; one that settles back
        // at the start leaves it open.
        override fun onTransitionCompleted(layout: MotionLayout, currentId: Int) {

            if (layout.currentState == layout.endState) {
                this@WarTopDialogFragment.dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (isTablet()) {
            val constraintSet = ConstraintSet()

            // Loads the constraints of the layout resource as resolved for the current
            // configuration and applies them to the existing views, without re-inflating.
            constraintSet.load(requireContext(), R.layout.fragment_war_top_dialog)
            constraintSet.applyTo(binding.constraintLayout)
        }
    }

    companion object {

        private const val ARGS_DIALOG_ARTICLE = "args"

        /**
         * This is the creation path that provides the article; a fragment created any other way
         * has no article argument.
         */
        internal fun newInstance(article: Article): WarTopDialogFragment {
            return WarTopDialogFragment().apply {
                arguments = bundleOf(ARGS_DIALOG_ARTICLE to article)
            }
        }
    }
}
