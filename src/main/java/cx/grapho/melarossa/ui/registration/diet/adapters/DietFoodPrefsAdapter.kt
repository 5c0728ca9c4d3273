/*
 * Builds the food-preferences list from mixed FoodPrefsUiItem rows: a description block, food rows
 * with a preferred and an absolute button, and a footer with a next button. getItemViewType
 * returns each item's type ordinal, onCreateViewHolder turns it back into the enum to pick layout
 * and holder, and onBindViewHolder casts the item to the matching class. Clicks go to
 * DietFoodPrefsAdapterListener through handlers attached once per holder. An item's isSandwichDiet
 * flag hides its absolute controls.
 */
package cx.grapho.melarossa.ui.registration.diet.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.LayoutFoodPreferenceNextButtonBinding
import cx.grapho.melarossa.databinding.LayoutFoodPreferencesDescriptionBinding
import cx.grapho.melarossa.databinding.LayoutFoodPreferencesFoodItemBinding
import cx.grapho.melarossa.models.enums.foodpreferences.FoodPrefsViewItemType
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsDescriptionItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsFoodItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsUiItem

class DietFoodPrefsAdapter(
        var items: List<FoodPrefsUiItem>,
        val listener: DietFoodPrefsAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

       // viewType is the ordinal returned by getItemViewType, so indexing values() recovers the
       // same constant.
       return when(FoodPrefsViewItemType.values()[viewType]){
           FoodPrefsViewItemType.DESCRIPTION -> {
               val binding = LayoutFoodPreferencesDescriptionBinding.inflate(layoutInflater, parent, false)
               DescriptionViewHolder(binding)
           }
           FoodPrefsViewItemType.FOOD_ITEM -> {
               val binding = LayoutFoodPreferencesFoodItemBinding.inflate(layoutInflater, parent, false)
               val holder = FoodItemViewHolder(binding)
               binding.foodPrefsAbsoluteButton.setOnClickListener {
                   // The position is read at click time rather than captured here, so a recycled
                   // holder reports the item it currently shows. The cast requires FOOD_ITEM
                   // entries to be FoodPrefsFoodItem instances.
                   listener.onAbsoluteClick(items[holder.adapterPosition] as FoodPrefsFoodItem)
               }
               binding.foodPrefsPrefButton.setOnClickListener {
                   listener.onPreferredClick(items[holder.adapterPosition] as FoodPrefsFoodItem)
               }
               holder
           }
           FoodPrefsViewItemType.FOOTER -> {
               val binding = LayoutFoodPreferenceNextButtonBinding.inflate(layoutInflater, parent, false)
               val holder = FooterViewHolder(binding)
               binding.foodPrefsNextButton.setOnClickListener {
                   listener.onNextClick()
               }
               holder
           }
       }

    }

    override fun getItemViewType(position: Int): Int {
        // An item whose type disagrees with its class would get the wrong holder and fail the cast
        // in onBindViewHolder.
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind, so its holder reaches the else branch; its click handler
        // was already set when it was created.
        when(holder){
            is DescriptionViewHolder -> {
                holder.bind(items[position] as FoodPrefsDescriptionItem)
            }

            is FoodItemViewHolder -> {
                holder.bind(items[position] as FoodPrefsFoodItem, position)
            }

            else -> return

        }
    }

    interface DietFoodPrefsAdapterListener{
        fun onPreferredClick(item: FoodPrefsFoodItem)

        fun onAbsoluteClick(item: FoodPrefsFoodItem)

        fun onNextClick()
    }

    inner class DescriptionViewHolder(val binding:LayoutFoodPreferencesDescriptionBinding):
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FoodPrefsDescriptionItem) {
            // For the sandwich diet this hides the absolute block, just as the absolute button is
            // hidden in the food rows.
            binding.foodPrefsDescriptionAbsoluteContainer.visibility = if(item.isSandwichDiet) View.GONE else View.VISIBLE
        }


    }

    inner class FoodItemViewHolder(val binding:LayoutFoodPreferencesFoodItemBinding):
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FoodPrefsFoodItem, position: Int){
            // The text and both icons come from resource ids on the item, so one layout serves
            // every food row.
            binding.foodPrefsDescription.text = binding.root.context.getText(item.textResId)
            binding.foodPrefsAbsoluteButton.apply {
                visibility = if(item.isSandwichDiet) View.GONE else View.VISIBLE
                setImageResource(item.absoResId)
            }
            binding.foodPrefsPrefButton.setImageResource(item.prefResId)
            setColor(binding.root.context, position, binding.foodPrefsAbsoluteButton, binding.foodPrefsPrefButton)
        }

        private fun setColor(context: Context, position: Int, absIcon: ImageView, prefIcon: ImageView) {
            // The cycle is shifted by one compared with DailyAdapter. Position 1 gives 0 and
            // steel_blue, position 2 gives 1 and orient, and position 7 gives 0 again. Kotlin's %
            // keeps the dividend's sign, so position 0 gives -1 and also steel_blue.
            val color:Int = when ((position - 1) % 6) {
                1 -> {
                    ContextCompat.getColor(context, R.color.orient)
                }
                2 -> {
                    ContextCompat.getColor(context, R.color.old_gold)
                }
                3 -> {
                    ContextCompat.getColor(context, R.color.mandy)
                }
                4 -> {
                    ContextCompat.getColor(context, R.color.bouquet)
                }
                5 -> {
                    ContextCompat.getColor(context, R.color.oxley)
                }
                6 -> {
                    ContextCompat.getColor(context, R.color.mineral_green)
                }
                else -> {
                    ContextCompat.getColor(context, R.color.steel_blue)
                }
            }
            // SRC_ATOP paints the colour only over the icon's own opaque pixels, so the shape
            // stays and only its colour changes.
            absIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            prefIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Holds only the next button, whose click is wired in onCreateViewHolder.
     */
    inner class FooterViewHolder(val binding: LayoutFoodPreferenceNextButtonBinding):
            RecyclerView.ViewHolder(binding.root)
}
