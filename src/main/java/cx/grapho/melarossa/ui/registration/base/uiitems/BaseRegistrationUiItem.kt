/*
 * Abstract holder for editable weight and height, with shared constants for registration input
 * defaults, bounds, step sizes and the daily and weekly slider ranges.
 */
package cx.grapho.melarossa.ui.registration.base.uiitems

abstract class BaseRegistrationUiItem(
        open var weight: Float,
        open var height: Int) {

    companion object {
        const val dGender = 1

        const val empty = ""

        const val defaultHeight = 160
        const val minHeight = 120
        const val maxHeight = 220
        const val stepSizeHeight = .01F

        const val defaultWeight = 90F
        const val minWeight = 40F
        const val maxWeight = 160F
        const val stepSizeWeight = .10F

        const val dailyMinSlider = 0F
        /**
         * These products are compile-time constants, so dailyMaxSlider is 48F and weeklyMaxSlider
         * is 84F.
         */
        const val dailyMaxSlider = 24F * 2
        const val dailySliderStepSize = 1F

        const val weeklyMinSlider = 0F
        const val weeklyMaxSlider = 12F * 7
        const val weeklySliderStepSize = 1F
    }
}
