/*
 * Shows grocery ingredients in a RecyclerView, each row a checkbox carrying the ingredient name,
 * its text colour and a quantity label. Binding reads the item's strike flag to set the checkbox
 * state and strike-through. After that, each user toggle redraws the strike-through and passes the
 * ingredient to the OnIngredientSelect listener given at construction.
 */
package cx.grapho.melarossa.ui.diet.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.databinding.GroceryItemBinding
import cx.grapho.melarossa.ui.diet.uiitems.GroceryListResponse

/**
 * getItemCount and onBindViewHolder read items on every call, so rows reflect a reassigned list
 * only once the adapter is notified of the change.
 */
class GroceriesItemAdapter(
    var items: List<GroceryListResponse.Data.Grocery.Ingredient>,
    val listener: OnIngredientSelect
) : RecyclerView.Adapter<GroceriesItemAdapter.GroceryItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroceryItemHolder =
        GroceryItemHolder(GroceryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroceryItemHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class GroceryItemHolder(
        val binding: GroceryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroceryListResponse.Data.Grocery.Ingredient) {
            binding.groceryCheckbox.text = item.name
            binding.groceryCheckbox.setTextColor(item.color)
            binding.groceryQtyTextView.text = item.qty

            // A strike value containing "Y" checks and strikes the row, and one containing "N"
            // unchecks and clears it; "Y" is tested first, and a value with neither leaves the
            // recycled checkbox as it was.
            if (item.strike!!.contains("Y")) {
                binding.groceryCheckbox.isChecked = true
                setStrike(true, binding.groceryCheckbox)
            } else if (item.strike.contains("N")) {
                binding.groceryCheckbox.isChecked = false
                setStrike(false, binding.groceryCheckbox)
            }

            // Registered after the initial state is applied, so the isChecked assignment above is
            // not reported through this bind's listener.
            binding.groceryCheckbox.setOnCheckedChangeListener { _, checked ->
                setStrike(checked, binding.groceryCheckbox)
                listener.onSelect(item)
            }
        }

        /**
         * OR sets only the strike-through bit and AND with its inverse clears only that bit, so
         * any other paint flags on the checkbox are kept.
         */
        private fun setStrike(strike: Boolean, view: CheckBox) {
            if (strike) {
                view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    interface OnIngredientSelect {
        fun onSelect(item: GroceryListResponse.Data.Grocery.Ingredient)
    }
}
