/*
 * Shows a grocery list as a flat run of rows, each either a group separator or a family of
 * ingredients. getItemViewType maps isGroupSeparatorItem to type 1 and anything else to 0.
 * onCreateViewHolder inflates the separator or family layout from that type, and onBindViewHolder
 * casts the holder back by the same flag, so the three must stay in step. Each family row nests a
 * GroceriesItemAdapter over its ingredients and hands it the shared ingredient-selection listener.
 */
package cx.grapho.melarossa.ui.diet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.databinding.GroceryFamilyBinding
import cx.grapho.melarossa.databinding.LayoutFragmentGroceriesListSeparatorBinding
import cx.grapho.melarossa.ui.diet.uiitems.GroceryListResponse

class GroceriesFamilyAdapter(
    var items: List<GroceryListResponse.Data.Grocery>,
    val listener: GroceriesItemAdapter.OnIngredientSelect
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Every type other than 1, not only 0, gets the family layout.
        return if(viewType != 1) {
            val binding = GroceryFamilyBinding.inflate(inflater, parent, false)
            GroceryListViewHolder(binding)
        } else {
            val binding = LayoutFragmentGroceriesListSeparatorBinding.inflate(inflater, parent, false)
            GrocerySeparatorViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast depends on getItemViewType having read the same flag for this position; a
        // mismatch would throw ClassCastException.
        if(item.isGroupSeparatorItem) {
            (holder as GrocerySeparatorViewHolder).bind(item)
        } else {
            (holder as GroceryListViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(items[position].isGroupSeparatorItem) {
            1
        } else {
            0
        }
    }

    override fun getItemCount() = items.size

    inner class GroceryListViewHolder(
        val binding: GroceryFamilyBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GroceryListResponse.Data.Grocery) {
            binding.familyNameTextView.let {
                it.text = item.family
                // A null or blank family hides the header, so the ingredients appear without an
                // empty title line.
                it.visibility = if (item.family.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            binding.groceryFamilyView.let {
                with(it) {
                    layoutManager = LinearLayoutManager(context)
                    itemAnimator = DefaultItemAnimator()
                    // A new inner adapter on every bind stops a recycled row from showing the
                    // previous family's ingredients.
                    adapter = GroceriesItemAdapter(
                        items = item.ingredients,
                        listener = listener
                    )
                    isNestedScrollingEnabled = false
                }
            }
        }
    }

    inner class GrocerySeparatorViewHolder(
        val binding: LayoutFragmentGroceriesListSeparatorBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GroceryListResponse.Data.Grocery) {
            // The separator row shows the item's family text as its label.
            binding.groceriesListSeparatorTextView.text = item.family
        }
    }
}
