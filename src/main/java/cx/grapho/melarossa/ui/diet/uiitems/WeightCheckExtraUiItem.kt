/*
 * Serializable, mutable weight value that starts at the minimum of 30.
 */
package cx.grapho.melarossa.ui.diet.uiitems

import java.io.Serializable

data class WeightCheckExtraUiItem(

    var weight: Float = weightCheckMin

) : Serializable {
    companion object {
        const val weightCheckMin = 30f
        const val weightCheckMax = 160f
        const val weightCheckSliderStep = 0.1f
        /**
         * Buttons change the weight by the same 0.1 step as the slider.
         */
        const val weightCheckButtonStep = weightCheckSliderStep
    }
}
