/*
 * Immutable data holders pair a list of histogram entries with one content block. Being data
 * classes, they get value equality and copy(), and no field can be reassigned after construction.
 */
package cx.grapho.melarossa.ui.diet.uiitems

import android.content.res.ColorStateList

data class WeightCheckUiItem(
    val histogram: List<HistogramUiItem>,
    val weightCheckContent: WeightCheckContentUiItem
) {
    /**
     * Only sliderValue has a default, 1f; the other nine fields must be passed by the caller.
     */
    data class HistogramUiItem(
        val effectiveWeightText: String,
        val idealWeightText: String,
        val date: String,
        val effectiveWeight: Float,
        val idealWeight: Float,
        val effectiveSliderHeightPercentage: Float,
        val idealSliderHeightPercentage: Float,
        val sliderValue: Float = 1f,
        val isDividerVisible: Boolean,
        val color: Int
    )

    /**
     * Only isButtonEnabled has a default, true; the other five fields are required.
     */
    data class WeightCheckContentUiItem(
        val lastWeightCheckDateText: String,
        val lastWeightCheckWeightText: String,
        val lastWeightCheck: Float,
        val buttonText: String,
        val buttonBackgroundTint: ColorStateList,
        val isButtonEnabled: Boolean = true
    )
}
