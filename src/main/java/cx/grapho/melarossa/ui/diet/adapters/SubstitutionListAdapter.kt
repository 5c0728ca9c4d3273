/*
 * Lists substitution recipes in a RecyclerView, each row showing the recipe name above its
 * ingredients, one per line. A tap anywhere on the row's container hands the bound recipe to the
 * OnSubstitutionSelect listener given at construction.
 */
package cx.grapho.melarossa.ui.diet.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.databinding.SubstitutionsListItemBinding
import cx.grapho.melarossa.models.responses.diet.SubstitutionsListInfo

class SubstitutionListAdapter(
    var items: List<SubstitutionsListInfo.Data.Recipe>,
    val listener: OnSubstitutionSelect
) : RecyclerView.Adapter<SubstitutionListAdapter.SubstitutionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstitutionHolder =
        SubstitutionHolder(SubstitutionsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubstitutionHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class SubstitutionHolder(
        val binding: SubstitutionsListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubstitutionsListInfo.Data.Recipe) {
            binding.substitutionNameTextView.text = item.name
            // Cleared first because the lines below only append and holders are reused; without it
            // a recycled row would keep the previous recipe's ingredients.
            binding.substitutionIngredientsTextView.text = ""
            // Null ingredients leave the text empty; otherwise each ingredient adds "name qty" and
            // a newline, so two ingredients give two lines plus a trailing newline.
            item.ingredients?.also {
                for (ingredient in it) {
                    binding.substitutionIngredientsTextView.append("${ingredient.name} ${ingredient.qty}")
                    binding.substitutionIngredientsTextView.append("\n")
                }
            }

            // The click listener is replaced on every bind, so a recycled row reports the recipe
            // it currently shows.
            binding.substitutionContainer.setOnClickListener {
                listener.onSelect(item)
            }
        }
    }

    interface OnSubstitutionSelect {
        fun onSelect(item: SubstitutionsListInfo.Data.Recipe)
    }
}
