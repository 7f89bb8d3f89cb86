/*
 * Shows a page in a WebView under a toolbar, taking the URL and title from its arguments. The
 * hosting graph decides navigation. In the standalone browser graph that BrowserActivity installs,
 * the toolbar button closes the activity. In any other graph the toolbar follows the NavController
 * and shows a chevron. The WebView runs JavaScript through a DeepLinkWebViewClient, so tapped app
 * links leave the page.
 */
package com.cylara.news.browser

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.customview.widget.Openable
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.home.databinding.FragmentBrowserBinding
import com.cylara.news.R
import javax.inject.Inject

class BrowserFragment : BaseBindingFragment<FragmentBrowserBinding>(FragmentBrowserBinding::inflate) {

    @Inject
    lateinit var urlHelper: UrlHelper

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * The View parameter exists only to fit the click-listener signature.
     */
    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()

        if (navController.graph.id == R.id.browser_nav_graph) {
            binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        } else {
            NavigationUI.setupWithNavController(binding.toolbar, navController)
            // Called after setupWithNavController so this chevron replaces the icon that call
            // applies.
            binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed. Back
        // steps through the page's history first; with nothing to navigate up to (the standalone
        // browser graph) it finishes the activity, as the navigation button does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                if (binding.webView.canGoBack()) binding.webView.goBack()
                else if (!NavigationUI.navigateUp(navController, null as Openable?)) requireActivity().finish()
            },
        )

        // Nothing is loaded when the arguments or args_url are missing. A missing title leaves the
        // toolbar without one.
        arguments?.let { bundle ->
            bundle.getString("args_url")?.let { url ->
                val title = arguments?.getString("args_title")
                binding.toolbar.title = title

                val webView = binding.webView
                webView.configure()
                webView.setJavaScriptEnabled(true)
                webView.webViewClient = DeepLinkWebViewClient(urlHelper, configUtils)
                webView.loadUrl(url)
            }
        }
    }
}
