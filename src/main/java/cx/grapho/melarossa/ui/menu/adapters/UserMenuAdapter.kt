/*
 * Shows the user menu entries in a RecyclerView, each row an icon and a string resource, and
 * reports taps to a UserMenuListener. onCreateViewHolder inflates a row and attaches one click
 * handler per holder. onBindViewHolder then fills that row from items at its position.
 */
package cx.grapho.melarossa.ui.menu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cx.grapho.melarossa.databinding.LayoutUserMenuItemBinding
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuItem

class UserMenuAdapter(
    var items: List<UserMenuItem>,
    val listener: UserMenuListener
) : RecyclerView.Adapter<UserMenuAdapter.UserMenuItemViewHolder>() {

    interface UserMenuListener {
        fun onItemClicked(item: UserMenuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMenuItemViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutUserMenuItemBinding.inflate(inflater, parent, false)
        val holder = UserMenuItemViewHolder(binding)
            // The handler reads the holder's adapter position at tap time, so a recycled holder
            // reports the item it now shows rather than the one it was created for.
            holder.binding.root.setOnClickListener {
                listener.onItemClicked(items[holder.adapterPosition])
            }

        return holder
    }

    override fun onBindViewHolder(holder: UserMenuItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class UserMenuItemViewHolder(val binding: LayoutUserMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserMenuItem) {
            binding.userMenuItemImageView.setImageResource(item.imgRes)
            binding.userMenuItemTextView.text = binding.root.context.getString(item.textRes)
        }
    }
}
