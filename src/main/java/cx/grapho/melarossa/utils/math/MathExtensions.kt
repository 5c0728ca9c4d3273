package cx.grapho.melarossa.utils.math

import kotlin.math.roundToInt

/**
 * Rounds to the nearest 0.5, for example 2.3 gives 2.5. NaN throws.
 */
fun Double.roundToHalf(): Double = (this * 2.0).roundToInt() / 2.0

fun Double.clear(digits: Int) = (this * (digits * 10)).roundToInt() / (digits * 10.0)

fun Float.clear(digits: Int) = ((this * (digits * 10)).roundToInt() / (digits * 10.0)).toFloat()

// The same functions in call form, roundToHalf(x) and clear(x, digits), as some callers write them.
@JvmName("roundToHalfOf")
fun roundToHalf(value: Double): Double = value.roundToHalf()

@JvmName("clearOf")
fun clear(value: Double, digits: Int) = value.clear(digits)

@JvmName("clearOf")
fun clear(value: Float, digits: Int) = value.clear(digits)
