package cx.grapho.melarossa.views.decorators

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pushes the last row (the footer) down to the bottom of the RecyclerView when the rows do not fill
 * it. When they fill it or more, the footer simply follows the other rows. Meant for a vertical
 * LinearLayoutManager.
 */
class StickToBottomItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position != state.itemCount - 1) return
        val layoutManager = parent.layoutManager ?: return

        // Only with every row laid out can the free space be known. Otherwise the list scrolls
        // and the footer gets no offset.
        val others = (0 until parent.childCount).map { parent.getChildAt(it) }.filter { it !== view }
        if (others.size != state.itemCount - 1) return

        val usedHeight = others.sumOf { layoutManager.getDecoratedMeasuredHeight(it) + margins(it) }
        val footerHeight = measureHeight(view, parent) + margins(view)
        val freeHeight = parent.height - parent.paddingTop - parent.paddingBottom - usedHeight - footerHeight
        if (freeHeight > 0) {
            outRect.top = freeHeight
        }
    }

    private fun margins(view: View): Int =
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0

    private fun measureHeight(view: View, parent: RecyclerView): Int {
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }
}
