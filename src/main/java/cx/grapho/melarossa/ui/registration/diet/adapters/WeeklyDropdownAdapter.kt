/*
 * Wraps the given activities in a spinner adapter. Its closed view and its drop-down rows both
 * show each activity's name instead of its toString().
 */
package cx.grapho.melarossa.ui.registration.diet.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem.WeeklyActivityType.WeeklyTypeActivity

/**
 * Spinner adapter of the activities a weekly row can pick from; each row shows the activity name.
 */
class WeeklyDropdownAdapter(
    context: Context,
    activities: List<WeeklyTypeActivity>
) : ArrayAdapter<WeeklyTypeActivity>(context, android.R.layout.simple_spinner_item, activities) {

    /**
     * Only the drop-down rows use the platform's dropdown item layout; the closed spinner keeps
     * simple_spinner_item.
     */
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        showName(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        showName(super.getDropDownView(position, convertView, parent), position)

    /**
     * The as? cast leaves a row that is not a TextView untouched instead of throwing.
     */
    private fun showName(view: View, position: Int): View {
        (view as? TextView)?.text = getItem(position)?.name
        return view
    }
}
