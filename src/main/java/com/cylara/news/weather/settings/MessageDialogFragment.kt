package com.cylara.news.weather.settings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cylara.news.core.extensions.viewBindingDelegate
import com.cylara.news.core.ui.BaseDialogFragment
import com.cylara.news.home.databinding.FragmentMessageDialogBinding
import com.cylara.news.R

/**
 * A modal dialog for displaying simple, informational messages to the user.
 */
class MessageDialogFragment : BaseDialogFragment(R.layout.fragment_message_dialog) {

    private val binding by viewBindingDelegate(FragmentMessageDialogBinding::bind)

    companion object {
        private const val ARG_MESSAGE = "args_message"

        /**
         * Creates a new instance of the fragment configured to show a specific message.
         * @param message The text to be displayed in the dialog.
         * @return A fully configured [MessageDialogFragment].
         */
        fun newInstance(
            message: String
        ) = MessageDialogFragment().also { fragment ->
            fragment.arguments = bundleOf(ARG_MESSAGE to message)
        }
    }

    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the text is ready before the view exists; a missing argument becomes
        // an empty message.
        message = requireArguments().getString(ARG_MESSAGE).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = message

        // Every close control only dismisses; none reports a result.
        binding.closeButton.setOnClickListener { dismiss() }
        // The binding can be null here, so this button may be absent from some layouts.
        binding.secondaryButton?.setOnClickListener { dismiss() }
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }
}
