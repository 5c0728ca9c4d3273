/*
 * Displays nutrition entries in a RecyclerView, one row per item with its name, value and unit.
 * Each row tints its icon and arrow with a color picked from the row's position, cycling through a
 * fixed palette. Taps are forwarded to the OnNutritionClick listener with that row's item.
 */
package cx.grapho.melarossa.ui.nutritionallist.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.NutritionalListItemBinding
import cx.grapho.melarossa.models.responses.diet.NutritionalListInfo

/**
 * Reassigning items does not redraw rows by itself, because the adapter reads the list only when
 * asked for the count or a binding.
 */
class NutritionListAdapter(var items: List<NutritionalListInfo.Data.Nutrition>, val listener: OnNutritionClick) : RecyclerView.Adapter<NutritionListAdapter.NutritionHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NutritionHolder {
        val binding = NutritionalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NutritionHolder(binding)
    }

    override fun onBindViewHolder(holder: NutritionHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Picks a tint from the position modulo 6. For example, position 7 gives 1 and orient, while
     * positions 0 and 6 give 0 and fall to steel_blue.
     */
    private fun getColor(ctx: Context, position: Int): Int {
        return when (position % 6) {
            1 -> ContextCompat.getColor(ctx, R.color.orient)
            2 -> ContextCompat.getColor(ctx, R.color.old_gold)
            3 -> ContextCompat.getColor(ctx, R.color.mandy)
            4 -> ContextCompat.getColor(ctx, R.color.bouquet)
            5 -> ContextCompat.getColor(ctx, R.color.oxley)
            6 -> ContextCompat.getColor(ctx, R.color.mineral_green)
            else -> ContextCompat.getColor(ctx, R.color.steel_blue)
        }
    }

    interface OnNutritionClick {

        fun onClick(item: NutritionalListInfo.Data.Nutrition)
    }

    inner class NutritionHolder(val binding: NutritionalListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NutritionalListInfo.Data.Nutrition, position: Int) {
            with(binding) {
                nutritionNameView.text = item.name
                nutritionValueView.text = item.value
                nutritionUnitView.text = item.unit

                // The listener is set again on every bind so a recycled view reports the item it
                // currently shows.
                root.setOnClickListener { listener.onClick(item) }

                val color = getColor(root.context, position)

                // SRC_ATOP keeps the drawable's shape and replaces its colors with the tint.
                nutritionIconView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                nutritionArrowView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
