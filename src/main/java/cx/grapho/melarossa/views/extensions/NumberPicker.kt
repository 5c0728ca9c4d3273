/*
 * Sets NumberPicker's private divider-height field by reflection and stops at the first match; a
 * missing field or a failed set leaves the picker unchanged.
 */
package cx.grapho.melarossa.views.extensions

import android.widget.NumberPicker

fun NumberPicker.setDividerHeight(height: Int) {
	NumberPicker::class.java.declaredFields.forEach {
		if (it.name == "mSelectionDividerHeight") {
			it.isAccessible = true
			try {
				it.set(this, height)
			} catch (e: Exception) {
				// do nothing
			}
			return
		}
	}
}
