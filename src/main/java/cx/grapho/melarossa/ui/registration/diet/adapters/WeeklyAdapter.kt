/*
 * Shows weekly activity rows in a RecyclerView, each with a slider from 0 to 84 in whole steps
 * and, for some rows, a dropdown of sub-activities. getItemViewType uses each item's index as the
 * view type, and onCreateViewHolder builds a plain slider row for type 3 and a dropdown row for
 * any other type. Each holder's bind fills the label, sets up the slider and passes slider moves
 * and dropdown picks to WeeklyListener together with the item. Slider colours are picked by row
 * position in setColor.
 */
package cx.grapho.melarossa.ui.registration.diet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.WeeklyActivityDopdownItemBinding
import cx.grapho.melarossa.databinding.WeeklyActivityItemBinding
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem.WeeklyActivityType
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem.WeeklyActivityType.WeeklyTypeActivity

class WeeklyAdapter(var items: List<WeeklyActivityType>, val listener : WeeklyListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface WeeklyListener {
        fun onItemSelected(item: WeeklyActivityType, activity: WeeklyTypeActivity)
        /**
         * The value label is handed over so the listener can write the shown number; bind itself
         * only resets it to "0".
         */
        fun onSliderChange(item: WeeklyActivityType, progress: Int, valueLabel: TextView)
    }

    inner class WeeklyDropdownHolder(val binding : WeeklyActivityDopdownItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WeeklyActivityType, position: Int) {
            val context = binding.root.context

            // A new spinner adapter is built from item.activities on every bind, so the entries
            // always match the bound item.
            val adapter = WeeklyDropdownAdapter(context, item.activities)
            binding.dropDownList.adapter = adapter
            binding.dropDownList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The pick is read from the spinner's selectedItem and cast to
                    // WeeklyTypeActivity, not looked up by position.
                    listener.onItemSelected(item, parent?.selectedItem as WeeklyTypeActivity)

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

            // Preselects the entry whose ID equals item.selectedActivity; if none matches, the
            // spinner keeps its current selection.
            val selectedItem = item.activities.firstOrNull { it.ID == item.selectedActivity }
            selectedItem?.let { st ->
                binding.dropDownList.setSelection(adapter.getPosition(st))
            }

            binding.activityLabel.text = item.name
            binding.valueLabel.text = "0"

            binding.slider.valueFrom = 0F
            binding.slider.valueTo = 84F
            binding.slider.stepSize = 1F

            // Holders are recycled, so the old listener must go first, or moves would still be
            // reported for the item bound before.
            binding.slider.clearOnChangeListeners()
            binding.slider.addOnChangeListener { _, value, fromUser ->
                listener.onSliderChange(item, value.toInt(), binding.valueLabel)
            }

            // Set after the listener is attached, so a changed value reaches onSliderChange for
            // this item; it must lie in 0–84 on a whole step, which Slider checks.
            binding.slider.setValue(item.value)
            setColor(context, binding.slider, position)
        }
    }

    inner class WeeklyHolder(val binding : WeeklyActivityItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Same slider setup as the dropdown row, without a spinner.
         */
        fun bind(item: WeeklyActivityType, position: Int) {
            binding.activityLabel.text = item.name
            binding.valueLabel.text = "0"
            binding.slider.valueFrom = 0F
            binding.slider.valueTo = 84F
            binding.slider.stepSize = 1F

            binding.slider.clearOnChangeListeners()
            binding.slider.addOnChangeListener { _, value, fromUser ->
                listener.onSliderChange(item, value.toInt(), binding.valueLabel)
            }

            binding.slider.setValue(item.value)
            setColor(binding.root.context, binding.slider, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Only view type 3 gets the plain row; every other index gets a dropdown row.
            3 -> WeeklyHolder(WeeklyActivityItemBinding.inflate(layoutInflater, parent, false))
            else -> WeeklyDropdownHolder(WeeklyActivityDopdownItemBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's index becomes the view type, e.g. index 3 selects WeeklyHolder in
        // onCreateViewHolder.
        return items[position].index.toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is WeeklyDropdownHolder -> holder.bind(items[position], position)
            is WeeklyHolder -> holder.bind(items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun setColor(ctx: Context, slider: Slider, position: Int) {
        // Colours repeat every six rows: position 7 gives 7 % 6 = 1, orient; positions 0, 6 and 12
        // give 0, steel_blue.
        val color = when(position % 6) {
            1 -> ContextCompat.getColorStateList(ctx, R.color.orient)
            2 -> ContextCompat.getColorStateList(ctx, R.color.old_gold)
            3 -> ContextCompat.getColorStateList(ctx, R.color.mandy)
            4 -> ContextCompat.getColorStateList(ctx, R.color.bouquet)
            5 -> ContextCompat.getColorStateList(ctx, R.color.oxley)
            6 -> ContextCompat.getColorStateList(ctx, R.color.mineral_green)
            else -> ContextCompat.getColorStateList(ctx, R.color.steel_blue)
        }

        // The !! throws if no colour list is returned; otherwise thumb, track and ticks all get
        // the same colour.
        color!!.let {
            slider.thumbTintList = it
            slider.trackTintList = it
            slider.tickTintList = it
        }
    }
}
