/*
 * Backs a spinner with the list it is given. setItems edits that same list in place, and the base
 * ArrayAdapter reads that list, so a later notifyDataSetChanged shows the new cuisines.
 */
package cx.grapho.melarossa.ui.registration.diet.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cx.grapho.melarossa.ui.registration.diet.uiitems.CuisinesUiItem

/**
 * Spinner adapter of the cuisines; each row shows the cuisine's text.
 */
class CuisinesAdapter(
    context: Context,
    private val items: MutableList<CuisinesUiItem.Cuisine>
) : ArrayAdapter<CuisinesUiItem.Cuisine>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Replaces the cuisines; the caller then calls notifyDataSetChanged.
     */
    fun setItems(newItems: List<CuisinesUiItem.Cuisine>) {
        // The copy is made first so that passing the adapter's own list, which clear() would
        // empty, still refills it.
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
    }

    /**
     * Both the closed spinner and its drop-down rows go through showText, so they show the
     * cuisine's text rather than its toString().
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        showText(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        showText(super.getDropDownView(position, convertView, parent), position)

    /**
     * A row that is not a TextView is returned as inflated, and a null item leaves the text empty.
     */
    private fun showText(view: View, position: Int): View {
        (view as? TextView)?.text = getItem(position)?.text
        return view
    }
}
