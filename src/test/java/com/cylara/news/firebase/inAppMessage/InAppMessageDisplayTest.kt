/*
 * Checks how InAppMessageDisplay shows a Firebase card message and reports back through the
 * display callbacks. show builds a display, passes it a card with a title, body and actions, and
 * idles the main looper so the card appears. It then returns the latest dialog, and the tests
 * click its views and check the recorded events, the impression count and the started activity. On
 * the default configuration the card is a bottom sheet; under sw600dp it is a plain dialog. Events
 * are recorded as strings, so their order and dismiss types can be compared as one list.
 */
package com.cylara.news.firebase.inAppMessage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cylara.news.R
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.network.ContentApiRule
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InAppMessageDisplayTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        // Sets the app's theme on the activity so the card's views inflate with it.
        setTheme(R.style.AppTheme)
    }
    /**
     * Clicks and dismissals in the order they are reported; impressions are counted separately.
     */
    private val events = mutableListOf<String>()
    private var impressions = 0
    private val callbacks = object : FirebaseInAppMessagingDisplayCallbacks {
        override fun messageDismissed(dismissType: InAppMessagingDismissType) {
            events += "dismissed $dismissType"
        }

        override fun messageClicked(action: Action) {
            events += "clicked ${action.actionUrl}"
        }

        override fun impressionDetected() {
            impressions++
        }
    }
    private val promo = Action("https://www.cylaranews.com/alerts", Button(Text("Turn on alerts")))
    /**
     * A secondary action whose url ends in a mail path; the secondary-action test checks the
     * address taken from it.
     */
    private val feedback = Action("https://www.cylaranews.com/mail/feedback@cylaranews.com", Button(Text("Tell us")))

    /** Hands the display a card message as Firebase does, and returns the sheet it shows. */
    private fun show(secondary: Action? = null, primary: Action = promo): BottomSheetDialog {
        val display = InAppMessageDisplay(activity, SharedPreferenceStorage(activity), contentApi.loadConfig())
        display.displayMessage(CardMessage(Text("Storm season is here"), Text("Get alerts for your area"), primary, secondary), callbacks)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the display showed a plain dialog instead of a sheet.
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    fun aCardShowsItsTextsAndThePrimaryActionReportsTheClickAndOpensItsUrl() {
        val sheet = show()
        assertTrue(sheet.isShowing)
        assertEquals("Storm season is here", sheet.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Get alerts for your area", sheet.findViewById<TextView>(R.id.subject)!!.text.toString())
        // No secondary action was passed, so its button is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.secondary_button)!!.visibility)

        sheet.findViewById<TextView>(R.id.primary_button)!!.performClick()

        // The click is reported with its url, the sheet closes, and an activity is started on that
        // url.
        assertEquals(listOf("clicked https://www.cylaranews.com/alerts"), events)
        assertFalse(sheet.isShowing)
        assertEquals("https://www.cylaranews.com/alerts", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheCardShowsInADialogRatherThanASheet() {
        val display = InAppMessageDisplay(activity, SharedPreferenceStorage(activity), contentApi.loadConfig())
        // No body text is passed, so the subject view is hidden below.
        display.displayMessage(CardMessage(Text("Storm season is here"), null, promo, null), callbacks)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        // Under sw600dp the card is not shown as a bottom sheet.
        assertFalse(dialog is BottomSheetDialog)
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.subject)!!.visibility)
        dialog.findViewById<View>(R.id.closeIcon)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun closeReportsAClickDismissalAndBackAnUnknownOne() {
        val sheet = show()
        // The close icon reports a CLICK dismissal.
        sheet.findViewById<View>(R.id.closeIcon)!!.performClick()
        assertFalse(sheet.isShowing)

        // cancel, as the back key does, reports UNKNOWN_DISMISS_TYPE; idling lets the cancel
        // handling run.
        show().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("dismissed CLICK", "dismissed UNKNOWN_DISMISS_TYPE"), events)
    }

    @Test
    fun theSecondaryActionReportsTheClickAndWritesAFeedbackMailToTheLinksAddress() {
        show(secondary = feedback).findViewById<TextView>(R.id.secondary_button)!!.performClick()

        assertEquals(listOf("clicked ${feedback.actionUrl}"), events)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail goes to the address taken from the link's last path segment, and the body
        // carries a Domain line.
        assertEquals(listOf("feedback@cylaranews.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Domain: www.cylaranews.com"))
    }

    @Test
    fun aShownCardReportsItsImpression() {
        assertTrue(show().isShowing)
        // One impression for the one card shown.
        assertEquals(1, impressions)
    }

    @Test
    fun aPrimaryActionWithoutAUrlOnlyClosesTheCard() {
        val sheet = show(primary = Action(null, Button(Text("Got it"))))
        sheet.findViewById<TextView>(R.id.primary_button)!!.performClick()

        // An action with no url is still reported as a click, shown as "clicked null", but nothing
        // is started.
        assertEquals(listOf("clicked null"), events)
        assertFalse(sheet.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
