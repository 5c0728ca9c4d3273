package cx.grapho.melarossa.views.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.slider.Slider

/**
 * One vertical bar of the weight histogram: a Material slider drawn bottom to top and always full,
 * so its thumb marks the top of the bar. It only shows a value and ignores touches.
 */
class HistogramSlider : Slider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The value follows valueTo, so the bar stays full and a lower valueTo never leaves the value
     * out of range.
     */
    override fun setValueTo(valueTo: Float) {
        super.setValueTo(valueTo)
        value = valueTo
    }

    /**
     * Makes the bar percentage (0..1) of availableHeight pixels tall. For example 260 px at 0.5
     * gives a 130 px bar.
     */
    fun setRelativeProgress(availableHeight: Int, percentage: Float) {
        val height = (availableHeight * percentage.coerceIn(0f, 1f)).toInt().coerceAtLeast(0)
        layoutParams?.let {
            if (it.height != height) {
                it.height = height
                layoutParams = it
            }
        }
    }

    // The slider is measured, sized and drawn as a horizontal one turned by 90 degrees: its length
    // is this view's height and its thickness this view's width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
