/*
 * Shows a discover menu of group and child NavigationMenu rows as a ListAdapter. Expanding or
 * collapsing a group builds a new list from currentList and submits it, so DiffUtil animates the
 * child rows in or out. MenuDiffCallback identifies rows by isGroup, title and uri. Row clicks on
 * groups and children read the NavigationMenu from the clicked view's tag and pass it to
 * OnMenuClickListener. The group arrow only toggles expansion.
 */
package com.cylara.news.news.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.ChildMenuBinding
import com.cylara.news.home.databinding.GroupMenuBinding
import com.cylara.news.news.ui.model.NavigationMenu

class DiscoverMenuAdapter(
    private val menuListener: OnMenuClickListener
) :
    ListAdapter<NavigationMenu, DiscoverMenuAdapter.MenuViewHolder>(MenuDiffCallback()) {

    /**
     * Common base so that both holder kinds are bound through one call in onBindViewHolder.
     */
    abstract class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(navigationMenu: NavigationMenu)
    }

    /**
     * Inner so it can read currentList and call submitList on the enclosing adapter.
     */
    inner class GroupViewHolder(
        private val binding: GroupMenuBinding,
        private val menuListener: OnMenuClickListener
    ) : MenuViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::onRootClick)
            binding.arrowImage.setOnClickListener(::onArrowClick)
        }

        private fun onRootClick(view: View) {
            menuListener.onMenuClick(view.tag as NavigationMenu)
        }

        private fun onArrowClick(view: View) {
            toggleGroup(view.tag as NavigationMenu)
        }

        override fun bind(navigationMenu: NavigationMenu) {
            binding.item = navigationMenu
            binding.executePendingBindings()
        }

        private fun toggleGroup(navigationMenu: NavigationMenu) {
            // Decides using isExpanded before the flip below, so the flag must change only after
            // the list update.
            if (navigationMenu.isExpanded) {
                collapseGroup(navigationMenu)
            } else {
                expandGroup(navigationMenu)
            }

            navigationMenu.isExpanded = navigationMenu.isExpanded.not()
        }

        private fun expandGroup(navigationMenu: NavigationMenu) {
            // Children are inserted right after the group's current position; for [A, B] where A
            // has children [a1, a2], expanding A gives [A, a1, a2, B].
            val parentPosition = bindingAdapterPosition
            // The !! throws if this group has no children list.
            val childList = navigationMenu.children!!
            val updates = currentList.toMutableList().apply {
                addAll(parentPosition + 1, childList)
            }
            submitList(updates)
            animateArrow(180f)
        }

        private fun collapseGroup(navigationMenu: NavigationMenu) {
            val childList = navigationMenu.children!!
            val updates = currentList.toMutableList().apply {
                // Removal matches by equals, so every equal entry anywhere in the list is removed,
                // not only those after this group.
                removeAll(childList)
            }
            submitList(updates)
            animateArrow(0f)
        }

        /**
         * Rotates the arrow to an absolute angle over 450 ms: 180 when the group is open, 0 when
         * closed.
         */
        private fun animateArrow(toAngle: Float) {
            binding.arrowImage.animate()
                .rotation(toAngle)
                .setDuration(450)
                .start()
        }
    }

    inner class ChildViewHolder(
        private val binding: ChildMenuBinding,
        listener: OnMenuClickListener
    ) : MenuViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                onItemClick(listener, view)
            }
        }

        private fun onItemClick(listener: OnMenuClickListener, view: View) {
            listener.onMenuClick(view.tag as NavigationMenu)
        }

        override fun bind(navigationMenu: NavigationMenu) {
            binding.item = navigationMenu
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == GROUP_MENU_TYPE) {
            val binding = GroupMenuBinding.inflate(inflater, parent, false)
            GroupViewHolder(binding, menuListener)
        } else {
            val binding = ChildMenuBinding.inflate(inflater, parent, false)
            ChildViewHolder(binding, menuListener)
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun getItemCount() = currentList.size

    /**
     * isGroup decides the view type, which selects the binding in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (currentList[position].isGroup) {
        GROUP_MENU_TYPE
    } else {
        CHILD_MENU_TYPE
    }

    private class MenuDiffCallback : DiffUtil.ItemCallback<NavigationMenu>() {
        override fun areItemsTheSame(
            oldItem: NavigationMenu,
            newItem: NavigationMenu
        ): Boolean {
            // Row identity uses only isGroup, title and uri.
            return oldItem.isGroup == newItem.isGroup && oldItem.title == newItem.title && oldItem.uri == newItem.uri
        }

        override fun areContentsTheSame(
            oldItem: NavigationMenu,
            newItem: NavigationMenu
        ): Boolean {
            // Content changes rely on NavigationMenu's equals.
            return oldItem == newItem
        }
    }

    companion object {
        const val GROUP_MENU_TYPE = 1
        const val CHILD_MENU_TYPE = 2
    }

    interface OnMenuClickListener {
        fun onMenuClick(navigationMenu: NavigationMenu)
    }
}
