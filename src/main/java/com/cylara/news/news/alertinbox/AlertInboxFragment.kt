/*
 * Lists the alert inbox messages, each with its title and relative send time, and shows an empty
 * view when there are none. The list comes from AlertInboxViewModel, scoped to the activity, so
 * other fragments of that activity share it. Each resume asks it to refresh and logs a section
 * view. Tapping a row hands the message to the view model's open.
 */
package com.cylara.news.news.alertinbox

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.core.AppPreferences
import com.cylara.news.home.databinding.FragmentAlertInboxBinding
import com.urbanairship.messagecenter.Message

/** The news tab's alert inbox: the alerts that reached the app, newest first. */
class AlertInboxFragment : Hilt_AlertInboxFragment<FragmentAlertInboxBinding>(FragmentAlertInboxBinding::inflate) {

    /**
     * Set by AlertInboxFragmentInjector during attach, before onResume reads it.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Set by AlertInboxFragmentInjector during attach.
     */
    lateinit var preferences: AppPreferences

    private val viewModel by activityViewModels<AlertInboxViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MessageAdapter(viewModel::open)
        binding.messages.adapter = adapter
        // Bound to the view lifecycle, so updates stop with the view. Each list replaces the
        // adapter's list and shows the empty view only for zero messages.
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            adapter.messages = messages
            binding.empty.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Fetched messages arrive through the view model's inbox listener,
        // not through this call.
        viewModel.refresh()
        analyticsTracker.trackSectionView("alert inbox", Template.ALERT_INBOX, ContentType.HOME, "alert inbox")
    }

    private class MessageAdapter(private val onOpen: (Message) -> Unit) : RecyclerView.Adapter<MessageAdapter.Holder>() {
        /**
         * Each assignment redraws every row.
         */
        var messages: List<Message> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The platform two-line layout puts the title in text1 and the send time in text2.
             */
            val title: TextView = view.findViewById(android.R.id.text1)!!
            val sent: TextView = view.findViewById(android.R.id.text2)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = messages[position]
            holder.title.text = message.title
            // The send time in milliseconds is shown relative to now, for example "5 minutes ago".
            holder.sent.text = DateUtils.getRelativeTimeSpanString(message.sentDateMS)
            // The listener is reset on each bind, so a recycled row opens the message it now
            // shows.
            holder.itemView.setOnClickListener { onOpen(message) }
        }

        override fun getItemCount() = messages.size
    }

    companion object {
        fun newInstance() = AlertInboxFragment()
    }
}
