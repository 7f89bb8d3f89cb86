/*
 * Shows an alert explaining why location access is needed and reports the user's answer to the
 * parent fragment manager as a fragment result. newInstance puts the background flag in the
 * arguments bundle. onCreate reads it back, so the right wording is kept after recreation. The
 * positive button posts "result_ok" and the negative button posts "result_cancelled", each with an
 * empty bundle. A listener registered under those keys decides what happens next.
 */
package com.cylara.news.weather

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cylara.news.R

class LocationPermissionRationaleDialog : DialogFragment() {
    private var isBackground: Boolean = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both give false, which selects the
        // foreground message.
        isBackground = arguments?.getBoolean(IS_BACKGROUND_KEY, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = if (isBackground) {
            R.string.background_location_permission_rationale
        } else {
            R.string.location_permission_rationale_message
        }
        
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.location_permission_rationale_title)
            .setMessage(message)
            .setPositiveButton(R.string.configuration) { dialog, which -> onPositiveClick(dialog, which) }
            .setNegativeButton(R.string.cancel) { dialog, which -> onNegativeClick(dialog, which) }
            .create()
    }

    private fun onPositiveClick(dialog: DialogInterface, which: Int) {
        // AlertDialog closes itself after a button click, so no explicit dismiss is needed for the
        // dialog to go away.
        setFragmentResult("result_ok", bundleOf())
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        setFragmentResult("result_cancelled", bundleOf())
        dialog.dismiss()
    }

    companion object {
        private val TAG = LocationPermissionRationaleDialog::class.java.simpleName
        private const val IS_BACKGROUND_KEY = "is_background"
        fun getTag(): String = TAG
        
        /**
         * Use this instead of the bare constructor, because only this path stores the flag that
         * onCreate reads.
         */
        fun newInstance(isBackgroundPermission: Boolean): LocationPermissionRationaleDialog {
            val dialog = LocationPermissionRationaleDialog()
            val args = Bundle()
            args.putBoolean(IS_BACKGROUND_KEY, isBackgroundPermission)
            dialog.arguments = args
            return dialog
        }
    }
}
