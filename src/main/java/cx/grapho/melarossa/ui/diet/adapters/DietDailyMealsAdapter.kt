/*
 * Renders each meal of a diet day as a row holding the meal name and a nested vertical list of its
 * recipes. Each bind gives the inner RecyclerView a fresh LinearLayoutManager and
 * DietDailyRecipeAdapter. The caller's listener is wrapped so that substitution clicks, which the
 * recipe rows report with a null meal name, are forwarded with this meal's name filled in. Recipe
 * and video clicks pass through unchanged.
 */
package cx.grapho.melarossa.ui.diet.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.databinding.DietDailyMealBinding
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo

class DietDailyMealsAdapter(
    var items: List<DietDailyInfo.Data.DietDays.Meals>,
    val listener: DietDailyRecipeAdapter.DietDailyAdapterListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DietDailyMealBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MealHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever returns MealHolder.
        val item = items[position]
        (holder as MealHolder).bind(item)
    }

    override fun getItemCount() = items.size

    inner class MealHolder(val binding: DietDailyMealBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DietDailyInfo.Data.DietDays.Meals) {
            binding.mealNameTextView.text = item.name
            with(binding.mealRecipesView) {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = DietDailyRecipeAdapter(
                    items = item.recipes,
                    listener = object : DietDailyRecipeAdapter.DietDailyAdapterListener {
                        // The incoming mealName is ignored and replaced by item.name, so the outer
                        // listener learns which meal the substituted recipe belongs to.
                        override fun onSubstitutionClick(mealName: String?, recipeId: String) {
                            listener.onSubstitutionClick(item.name, recipeId)
                        }

                        override fun onRecipeClick(name: String, text: String) {
                            listener.onRecipeClick(name, text)
                        }

                        override fun onVideoClick(title: String, videoId: String) {
                            listener.onVideoClick(title, videoId)
                        }
                    }
                )
                // With nested scrolling off, the enclosing scroll container handles the gestures
                // and the recipe list does not scroll on its own.
                isNestedScrollingEnabled = false
            }
        }
    }

}
