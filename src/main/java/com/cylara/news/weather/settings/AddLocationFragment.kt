package com.cylara.news.weather.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cylara.news.core.extensions.viewBindingDelegate
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.room.model.Location
import com.cylara.news.home.databinding.FragmentAddLocationBinding
import com.cylara.news.weather.LocationViewModel
import com.cylara.news.R
import javax.inject.Inject

/**
 * The modal bottom sheet for displaying the details of a location and confirming its addition.
 *
 * It provides actions to either save the location or dismiss the view.
 */
class AddLocationFragment : BaseBottomSheetFragment(R.layout.fragment_add_location) {

    private val binding by viewBindingDelegate(FragmentAddLocationBinding::bind)
    private val viewModel by activityViewModels<LocationViewModel>()

    @Inject
    lateinit var locationHelper: LocationHelper
    /**
     * Set in onViewCreated from the arguments; reading it earlier throws.
     */
    private lateinit var location: Location

    private var listener: DismissListener? = null

    /**
     * Notified when this sheet is dismissed.
     */
    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        private const val ARG_LOCATION = "args_location"

        /**
         * Creates a new instance of the fragment configured with the specified location.
         *
         * @param location The [Location] data model to be displayed in the bottom sheet.
         * @return A fully configured [AddLocationFragment].
         */
        fun newInstance(
            location: Location
        ) = AddLocationFragment().also { fragment ->
            fragment.arguments = bundleOf(ARG_LOCATION to location)
        }
    }

    /**
     * Sets the callback for dismissal events, configured to use a fluent builder style.
     * @param listener The listener to be notified on dismissal.
     * @return The current fragment instance for call chaining.
     */
    fun setDismissListener(listener: DismissListener): AddLocationFragment {
        this.listener = listener
        return this
    }

    /**
     * The listener hears of the dismissal before the base class handles it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve the location from the arguments bundle.
        location = requireArguments().getParcelable(ARG_LOCATION)!!

        binding.item = LocationItemViewModel(
            requireContext(),
            location,
            locationHelper
        )

        // Tapping anywhere on the sheet's root also closes it.
        binding.root.setOnClickListener { dismiss() }
        // The binding can be null here, so this button may be absent from some layouts.
        binding.secondaryButton?.setOnClickListener { dismiss() }
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // The save button adds the location through the view model and observes the result.
        binding.saveButton.setOnClickListener {
            // Each tap starts a new add and a new observer bound to the view lifecycle. The sheet
            // closes only on success and stays open after a failure.
            viewModel.addLocation(binding.item!!.location).observe(viewLifecycleOwner) { success ->
                if (success) dismiss()
            }
        }
    }
}
