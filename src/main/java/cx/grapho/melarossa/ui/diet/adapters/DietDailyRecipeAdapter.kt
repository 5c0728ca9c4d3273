/*
 * Lists the recipes of one meal, showing each recipe's name, its ingredients one per line, and
 * tappable areas for substitution, full recipe text and video. Clicks go out through
 * DietDailyAdapterListener. The substitution callback sends a null meal name and the recipe id as
 * a string, so an enclosing adapter can supply the meal name. The recipe and video areas are
 * hidden when their content is null or empty, and only items that have that content get a click
 * handler there.
 */
package cx.grapho.melarossa.ui.diet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.DietDailyRecipeBinding
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo

class DietDailyRecipeAdapter(
    val items: List<DietDailyInfo.Data.DietDays.Meals.MealsRecipe>,
    val listener: DietDailyAdapterListener
): RecyclerView.Adapter<DietDailyRecipeAdapter.RecipeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder {
        val binding = DietDailyRecipeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecipeHolder(binding)
    }

    override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Callbacks for the three tappable areas of a recipe row, implemented by whoever hosts this
     * list.
     */
    interface DietDailyAdapterListener {
        fun onSubstitutionClick(mealName: String?, recipeId: String)
        fun onRecipeClick(name: String, text: String)
        fun onVideoClick(title: String, videoId: String)
    }

    inner class RecipeHolder(val binding: DietDailyRecipeBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DietDailyInfo.Data.DietDays.Meals.MealsRecipe) {
            binding.recipeNameTextView.text = item.name
            // Only the exact string "blue" switches the name to R.color.blue; null or any other
            // value leaves the current text color untouched.
            if(item.color != null && item.color == "blue") {
                binding.recipeNameTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.blue))
            }

            binding.substitutionContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onSubstitutionClick(null, item.recipe_id.toString())
                }
            })

            if(item.text.isNullOrEmpty()) {
                binding.recipeContainer.visibility = View.GONE
            } else {
                binding.recipeContainer.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        listener.onRecipeClick(item.name, item.text)
                    }
                })
            }

            if(item.video.isNullOrEmpty()) {
                binding.videoContainer.visibility = View.GONE
            } else {
                binding.videoContainer.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        listener.onVideoClick(item.name, item.video)
                    }
                })
            }

            // The text is cleared first because append adds to whatever the view already shows,
            // including text left from the recipe this row displayed before.
            binding.recipeIngredientsTextView.text = ""

            item.ingredients.forEach {
                // Each ingredient becomes "name qty" plus a newline. For example, Rice with 80 g
                // then Oil with 10 g yields "Rice 80 g\nOil 10 g\n".
                binding.recipeIngredientsTextView.append("${it.name} ${it.qty}")
                binding.recipeIngredientsTextView.append("\n")
            }
        }
    }
}
