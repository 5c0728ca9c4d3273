package cx.grapho.melarossa.ui.registration.user.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryStateUiItem

/**
 * Spinner adapter of countries or states. Each row shows the item's name, so the empty-code
 * placeholder at position 0 reads as its plain text. Both layouts must have a TextView as root,
 * like android.R.layout.simple_spinner_item.
 */
class CustomSpinnerAdapter<T : CountryStateUiItem>(
    context: Context,
    @LayoutRes itemLayout: Int,
    @LayoutRes dropDownLayout: Int,
    private val items: MutableList<T>
) : ArrayAdapter<T>(context, itemLayout, items) {

    init {
        setDropDownViewResource(dropDownLayout)
    }

    /**
     * Replaces the items; the caller then calls notifyDataSetChanged.
     */
    fun setItems(newItems: List<T>) {
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
    }

    fun getItems(): List<T> = items

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        showName(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        showName(super.getDropDownView(position, convertView, parent), position)

    private fun showName(view: View, position: Int): View {
        (view as? TextView)?.text = getItem(position)?.name
        return view
    }
}
