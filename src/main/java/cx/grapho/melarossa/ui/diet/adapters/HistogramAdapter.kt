/*
 * Draws a weight-history histogram in a RecyclerView, one row per HistogramUiItem with an
 * effective-weight bar and an ideal-weight bar. Each bar's upper bound is set to the item's
 * weight. Its displayed fill is applied only after layout, from its container's height minus its
 * label's height and the item's height percentage. The effective bar is also tinted from the
 * item's colour resource, while the ideal bar keeps whatever tint it already has.
 */
package cx.grapho.melarossa.ui.diet.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.databinding.DietWeightHistogramItemBinding
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckUiItem

class HistogramAdapter(
    var items: List<WeightCheckUiItem.HistogramUiItem>
) : RecyclerView.Adapter<HistogramAdapter.HistogramViewHolder>() {

    /**
     * Holds the RecyclerView this adapter was last attached to; it is set in
     * onAttachedToRecyclerView and not cleared on detach in this class.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistogramViewHolder =
        HistogramViewHolder(DietWeightHistogramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: HistogramViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class HistogramViewHolder(val binding: DietWeightHistogramItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WeightCheckUiItem.HistogramUiItem) {
            binding.histogramItemEffectiveWeightTextView.text = item.effectiveWeightText
            binding.histogramItemIdealWeightTextView.text = item.idealWeightText
            binding.histogramItemDateTextView.text = item.date
            binding.histogramItemDividerView.isVisible = item.isDividerVisible

            with(binding.histogramItemEffectiveSlider) {
                // The slider's upper bound becomes the effective weight itself.
                valueTo = item.effectiveWeight
                // post runs the block after the pending layout pass, when measuredHeight values
                // are filled in; read immediately on a freshly inflated or rebound row they could
                // still be zero.
                binding.histogramItemEffectiveWeightContainer.post {
                        // The height handed over is the container's height minus the label's, e.g.
                        // a 200 px container with a 40 px label passes 160 together with the
                        // percentage.
                        setRelativeProgress(
                            binding.histogramItemEffectiveWeightContainer.measuredHeight - binding.histogramItemEffectiveWeightTextView.measuredHeight,
                            item.effectiveSliderHeightPercentage
                        )
                    // item.color is treated as a colour resource id resolved with this slider's
                    // context, and the one list tints thumb, track and ticks so the whole bar
                    // shares a colour.
                    val color = ContextCompat.getColorStateList(context, item.color)!!
                    thumbTintList = color
                    trackTintList = color
                    tickTintList = color
                }
            }

            with(binding.histogramItemIdealSlider) {
                valueTo = item.idealWeight
                // Same deferral as the effective bar, using the ideal container and label heights
                // and the ideal percentage.
                binding.histogramItemIdealWeightContainer.post {
                    setRelativeProgress(
                        binding.histogramItemIdealWeightContainer.measuredHeight - binding.histogramItemIdealWeightTextView.measuredHeight,
                        item.idealSliderHeightPercentage
                    )
                }
            }
        }
    }
}
