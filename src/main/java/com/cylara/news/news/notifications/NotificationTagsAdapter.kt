/*
 * Shows the push tags with one switch each. updateTags swaps in a new list and redraws it.
 * Toggling a switch writes the new state into the Tag object itself before telling the listener,
 * so the list and the listener see the same change.
 */
package com.cylara.news.news.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.data.room.model.Tag
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding

/** The alert topics, each with its switch; a switched topic goes to [listener] with its new preference. */
class NotificationTagsAdapter(private val listener: OnTagChangeListener) :
    RecyclerView.Adapter<NotificationTagsAdapter.Holder>() {

    private var tags: List<Tag> = emptyList()

    class Holder(val binding: LayoutOnboardingAlertTagItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateTags(context: Context, tags: List<Tag>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutOnboardingAlertTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tag = tags[position]
        with(holder.binding) {
            tagName.text = tag.displayName ?: tag.name
            // The old listener is removed before isChecked is set. Otherwise, restoring a recycled
            // row's state would fire the previous tag's listener and report a change the user
            // never made.
            tagSwitch.setOnCheckedChangeListener(null)
            tagSwitch.isChecked = tag.isUserPreferenceEnable
            tagSwitch.setOnCheckedChangeListener { _, checked ->
                tag.isUserPreferenceEnable = checked
                listener.onTagChange(tag)
            }
        }
    }

    override fun getItemCount() = tags.size
}
