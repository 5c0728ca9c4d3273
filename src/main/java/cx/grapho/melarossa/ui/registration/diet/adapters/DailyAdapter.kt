/*
 * Shows a list of daily activities, each as a labelled slider, and reports every slider change to
 * a DailyListener. onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that
 * position to DailyHolder.bind. bind sets up the slider, then colours it by row position through
 * setColor. Each callback receives the item, the value as an Int and the row's value label, so the
 * implementer can write to it; bind itself only resets the label to 0:00.
 */
package cx.grapho.melarossa.ui.registration.diet.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.DailyActivityItemBinding
import cx.grapho.melarossa.ui.registration.diet.uiitems.DailyUiItem
import cx.grapho.melarossa.views.slider.HorizontalSlider

class DailyAdapter(var items:List<DailyUiItem.DailyActivities>, val listener:DailyListener) : RecyclerView.Adapter<DailyAdapter.DailyHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyHolder {
        val binding = DailyActivityItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DailyHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface DailyListener{
        /**
         * The value is the slider's float cast to Int, and with a step of 1 the cast loses
         * nothing. The label is the row's value TextView, so the implementer can show the new
         * value there.
         */
        fun onSliderChange(item:DailyUiItem.DailyActivities, value:Int, label: TextView)
    }

    inner class DailyHolder(val binding: DailyActivityItemBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(item:DailyUiItem.DailyActivities, position:Int) {
            binding.activityLabel.text = item.name
            binding.valueLabel.text = "0:00"
            binding.slider.apply{
                valueFrom = 0f
                valueTo = 48f
                stepSize = 1f
                // Holders are reused across rows, so old listeners are removed first; otherwise a
                // recycled row would also report changes against the item it showed before.
                clearOnChangeListeners()
                addOnChangeListener { slider, value, fromUser ->
                    listener.onSliderChange(
                        item,
                        value.toInt(),
                        binding.valueLabel
                    )
                }
                // This is assigned after the listener is attached, so setting it can already reach
                // onSliderChange and fill the label. item.value must lie in 0..48 on a whole step,
                // because Slider rejects values outside its range or step size.
                value = item.value
                setColor(binding.root.context, binding.slider, position)
            }
        }
    }

    private fun setColor(ctx: Context, slider: Slider, position: Int){
        // Colours repeat every six rows: positions 0 and 6 give remainder 0 and fall to
        // steel_blue, position 1 gives orient, and position 7 gives orient again.
        val colorToUse: ColorStateList? = when (position % 6) {
            1 -> {
                ContextCompat.getColorStateList(ctx, R.color.orient)
            }
            2 -> {
                ContextCompat.getColorStateList(ctx, R.color.old_gold)
            }
            3 -> {
                ContextCompat.getColorStateList(ctx, R.color.mandy)
            }
            4 -> {
                ContextCompat.getColorStateList(ctx, R.color.bouquet)
            }
            5 -> {
                ContextCompat.getColorStateList(ctx, R.color.oxley)
            }
            6 -> {
                ContextCompat.getColorStateList(ctx, R.color.mineral_green)
            }
            else -> {
                ContextCompat.getColorStateList(ctx, R.color.steel_blue)
            }
        }

        slider.apply {
            // One state list drives the thumb, track and ticks, so the whole slider takes the row
            // colour.
            thumbTintList = colorToUse!!
            trackTintList = colorToUse
            tickTintList = colorToUse
        }
    }
}
