/*
 * Shows Firebase In-App Messaging card messages in this app's own layout, in a fixed-size dialog
 * on tablets and a bottom sheet otherwise. It reports impressions, clicks and dismissals through
 * the callbacks from the latest displayMessage call. displayMessage stores the callbacks and
 * actions that onClick and onCancel later use, so those handlers rely on a message having been
 * shown first. The close icon, a cancel and each button all end by dismissing whichever dialog
 * matches the device, and the secondary button may also open an email draft.
 */
package com.cylara.news.firebase.inAppMessage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.isTablet
import com.cylara.news.core.utils.ReportingUtils
import com.cylara.news.home.databinding.InAppMessageBinding
import com.cylara.news.R

class InAppMessageDisplay(
    private val context: Context,
    private val preferenceStorage: AppPreferences,
    private val configUtils: ConfigUtils,
) : FirebaseInAppMessagingDisplay, View.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * One binding, one bottom sheet and one dialog are created per instance and reused for every
     * message; showCard rebinds the same root view each time.
     */
    private var binding: InAppMessageBinding = InAppMessageBinding.inflate(LayoutInflater.from(context))
    private val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
    private val dialog = Dialog(context)
    private var callbacks: FirebaseInAppMessagingDisplayCallbacks? = null

    private var primaryAction: Action? = null
    private var secondaryAction: Action? = null

    /**
     * Listeners are wired once here; both dialogs report a cancel, such as a back press or an
     * outside touch, through onCancel.
     */
    init {
        binding.closeIcon.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        bottomSheetDialog.setOnCancelListener(this)
        dialog.setOnCancelListener(this)
    }

    /**
     * A cancel is reported as UNKNOWN_DISMISS_TYPE, unlike the close icon, which reports CLICK.
     */
    private fun handleCancel() {
        notifyDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        dismissDialog()
    }

    /**
     * Uses the same isTablet check as showCard, so the dialog that was shown is the one dismissed.
     */
    private fun dismissDialog() {
        if (context.isTablet)
            dialog.dismiss()
        else
            bottomSheetDialog.dismiss()
    }

    private fun notifyDismissed(type: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) {
        callbacks?.messageDismissed(type)
    }

    /**
     * A missing body or secondary action becomes empty text, which Card turns into a hidden view;
     * the actions themselves are kept for onClick.
     */
    private fun showCard(message: CardMessage) {
        val title = message.title.text ?: ""
        val subject = message.body?.text ?: ""
        val primary = message.primaryAction.button?.text?.text ?: ""
        val secondary = message.secondaryAction?.button?.text?.text ?: ""

        binding.card = Card(title = title, subject = subject, primaryAction = primary, secondaryAction = secondary)
        this.primaryAction = message.primaryAction
        this.secondaryAction = message.secondaryAction
        // On tablets the content gets 538 by 404 dp, converted to pixels, over the
        // dialog_background drawable; phones use the bottom sheet's own sizing.
        if (context.isTablet) {
            val w: Int = 538.dpToPxInt()
            val h: Int = 404.dpToPxInt()
            val layoutParams = ViewGroup.LayoutParams(w, h)
            dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
            dialog.setContentView(binding.root, layoutParams)
            dialog.show()
        } else {
            bottomSheetDialog.setContentView(binding.root)
            bottomSheetDialog.show()
        }
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        this.callbacks = callbacks
        // Messages of other types are not shown and no impression is reported, though their
        // callbacks are still stored.
        if (inAppMessage is CardMessage) {
            showCard(inAppMessage)
            callbacks.impressionDetected()
        }
    }

    /**
     * Acts only when the link is non-null and contains "mail". The receiver is the text after the
     * last "/", so a link ending in "/name" addresses "name". The body comes from ReportingUtils,
     * and the subject is the app name plus " App FeedBack".
     */
    private fun sendFeedbackEmail(link: String?) {
        link?.let {
            if (link.contains("mail")) {
                val receiver = link.substringAfterLast("/")
                val subject = context.getString(R.string.app_name) + " App FeedBack"
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    ReportingUtils.getEmailBody(context, preferenceStorage, configUtils)
                )
                context.startActivity(intent)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        handleCancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIcon -> {
                notifyDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
                dismissDialog()
            }

            R.id.primary_button -> {
                callbacks?.messageClicked(primaryAction!!)
                dismissDialog()
                // Opens the primary action URL, if it has one, in whatever app handles ACTION_VIEW
                // for it.
                primaryAction?.actionUrl?.let { url ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
            }

            // The click is reported before the dialog is dismissed; the email draft is opened only
            // from this button.
            R.id.secondary_button -> {
                callbacks?.messageClicked(secondaryAction!!)
                dismissDialog()
                sendFeedbackEmail(secondaryAction?.actionUrl)
            }

            else -> {}
        }
    }

}
