/*
 * Builds the same title, message choice and buttons as the rationale dialog, but acts on the
 * positive button itself. It dismisses the dialog and opens the system app-details settings screen
 * for this package, where the user can grant location access by hand. newInstance stores the
 * background flag in the arguments bundle, and onCreate restores it, so it survives recreation.
 * Nothing is reported back to a caller. A caller can only learn of a grant by checking the
 * permission again later.
 */
package com.cylara.news.weather

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cylara.news.R

/**
 * Dialog that explains the location permission and offers to open the app settings to enable it.
 */
class LocationSettingsDialog : DialogFragment() {
    private var isBackground: Boolean = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key falls back to false, so the foreground
        // message is shown.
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
        dialog.dismiss()
        openAppSettings()
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * This is public, so callers can open the settings screen directly. It needs the fragment to
     * be attached, because requireContext throws otherwise.
     */
    fun openAppSettings() {
        // The "package" scheme URI built from this app's package name points the details screen at
        // this app rather than at a list of apps.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null))
        // NEW_TASK starts the settings screen in its own task instead of on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        private val TAG = LocationSettingsDialog::class.java.simpleName
        private const val IS_BACKGROUND_KEY = "is_background"
        fun getTag(): String = TAG
        
        fun newInstance(isBackgroundPermission: Boolean): LocationSettingsDialog {
            val dialog = LocationSettingsDialog()
            val args = Bundle()
            args.putBoolean(IS_BACKGROUND_KEY, isBackgroundPermission)
            dialog.arguments = args
            return dialog
        }
    }
}
