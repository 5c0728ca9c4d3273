/*
 * Wires the weight, height and target-weight sliders of a shared registration layout to their step
 * buttons and value labels once the view is created. The buttons move weight by 0.1 and height by
 * 1, clamp the result to the limits in BaseRegistrationUiItem, and round it to one decimal. Each
 * height change recomputes the target slider's range from a BMI band of 18.5 to 25 and carries the
 * current target into that range. Weight and target changes call onWeightChange, which subclasses
 * can override.
 */
package cx.grapho.melarossa.ui.registration.base.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.slider.Slider
import cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.pow
import kotlin.math.roundToLong

abstract class RegBaseWeightHeightFragment : InjectionFragment() {

    internal abstract val slidersLayout: LayoutRegWeightHeightTargetBinding

    internal open fun onWeightChange() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        slidersLayout.apply {
            regWeightSlider.let { weightSlider ->
                regDecrementWeightButtonImageView.setOnClickListener {
                    // Subtracting 0.1 in Float can leave values like 69.899994, so the clamped
                    // result is rounded back to one decimal.
                    weightSlider.value =
                        roundNumber(
                            num = decrementValues(0.1F, weightSlider.value, BaseRegistrationUiItem.minWeight),
                        )
                }
                regIncrementWeightButtonImageView.setOnClickListener {
                    weightSlider.value =
                        roundNumber(
                            incrementValues(0.1F, weightSlider.value, BaseRegistrationUiItem.maxWeight)
                        )
                }
                weightSlider.addOnChangeListener { _, value, _ ->
                    regWeightValueTextView.text = DecimalFormat("0.0").format(value)
                    onWeightChange()
                }
            }

            regHeightSlider.let { heightSlider ->
                regDecrementHeightButtonImageView.setOnClickListener {
                    heightSlider.value = roundNumber(
                        decrementValues(1F, heightSlider.value, BaseRegistrationUiItem.minHeight.toFloat())
                    )
                }
                regIncrementHeightButtonImageView.setOnClickListener {
                    heightSlider.value = roundNumber(
                        incrementValues(1F, heightSlider.value, BaseRegistrationUiItem.maxHeight.toFloat())
                    )
                }
                // Height is held in centimetres and shown in metres, so 175 displays as "1.75".
                // The target range depends on height, so it is recomputed on every move.
                heightSlider.addOnChangeListener { _, value, _ ->
                    regHeightValueTextView.text = DecimalFormat("0.00").format(
                        value / 100
                    )
                    setTargetSliderLimits()
                }
            }

            regTargetWeightSlider.addOnChangeListener { _, value, _ ->
                regTargetWeightValueTextView.text = DecimalFormat("0.0").format(value)
                onWeightChange()
            }
        }
    }

    fun setTargetSliderLimits() {
        val height = slidersLayout.regHeightSlider.value.toDouble() / 100
        // These are the weights at the ends of the BMI band for this height. For 170 cm, 18.5 ×
        // 2.89 = 53.465 rounds to 53 and 25 × 2.89 = 72.25 rounds to 72.
        val minKgBmi = (18.5 * height.pow(2.0)).roundToLong()
        val maxKgBmi = (25 * height.pow(2.0)).roundToLong()
        val targetSlider = slidersLayout.regTargetWeightSlider

        // The current value is moved into the new range before valueFrom and valueTo change, and
        // it is measured against the old valueFrom.
        targetSlider.value = roundNumber(
            getTargetSliderPosition(
                targetSlider,
                minKgBmi,
                maxKgBmi
            )
        )
        targetSlider.valueFrom = minKgBmi.toFloat()
        targetSlider.valueTo = maxKgBmi.toFloat()
    }

    private fun getTargetSliderPosition(
        targetSlider: Slider,
        newMin: Long,
        newMax: Long,
    ): Float {
        // Shift the current value by the old and new minimum, then clamp it into the new range
        val valueWithOffset = targetSlider.value - targetSlider.valueFrom + newMin

        // For example, an old range starting at 53 with a value of 60 and a new minimum of 55
        // gives 62, which is kept if the new maximum is at least 62.
        return when {
            valueWithOffset < newMin -> newMin.toFloat()
            valueWithOffset > newMax -> newMax.toFloat()
            else -> valueWithOffset
        }
    }

    /**
     * Steps down by dec and clamps to min, so 40.05 with a step of 0.1 and a min of 40 returns 40.
     */
    fun decrementValues(dec: Float, value: Float, min: Float): Float {
        return (value - dec).let { result ->
            if (result < min) {
                min
            } else {
                result
            }
        }
    }

    fun incrementValues(inc: Float, value: Float, max: Float): Float {
        return (value + inc).let { result ->
            if (result > max) {
                max
            } else {
                result
            }
        }
    }

    fun roundNumber(num: Float): Float {
        // Going through the Float's decimal string keeps the digits it shows, so 69.899994 becomes
        // 69.9. Ties round to even, so 70.25 becomes 70.2.
        return num.toString().toBigDecimal().setScale(1, RoundingMode.HALF_EVEN).toFloat()
    }

}
