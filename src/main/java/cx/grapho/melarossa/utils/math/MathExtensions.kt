package cx.grapho.melarossa.utils.math

import kotlin.math.roundToInt

/**
 * Rounds to the nearest 0.5, for example 2.3 gives 2.5. NaN throws.
 */
fun Double.roundToHalf(): Double = (this * 2.0).roundToInt() / 2.0

fun Double.clear(digits: Int) = (this * (digits * 10)) / (digits * 10.0)

fun Float.clear(digits: Int) = ((this * (digits * 10)).toInt() / (digits * 10.0)).toFloat()
