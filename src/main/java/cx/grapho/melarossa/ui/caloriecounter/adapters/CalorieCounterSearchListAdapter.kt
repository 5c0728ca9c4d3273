/*
 * Lists food search results by name and hands a tapped row's item to the OnItemSelect listener.
 * Each holder gets its click handler once at creation, and binding only sets the name text.
 */
package cx.grapho.melarossa.ui.caloriecounter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.databinding.CalorieCounterListItemBinding
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieSearchItem

class CalorieCounterSearchListAdapter(
    var items: List<CalorieSearchItem>,
    val listener: OnItemSelect
) : RecyclerView.Adapter<CalorieCounterSearchListAdapter.FoodHolder>() {

    interface OnItemSelect {
        fun onSelect(item: CalorieSearchItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CalorieCounterListItemBinding.inflate(inflater, parent, false)
        val holder = FoodHolder(binding)
        binding.root.setOnClickListener {
            // The position is read at click time so it matches the row now shown; NO_POSITION
            // means the holder is no longer tied to a row, and the tap is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onSelect(items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: FoodHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FoodHolder(val binding: CalorieCounterListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CalorieSearchItem) {
            binding.foodNameTextView.text = item.name
        }
    }
}
