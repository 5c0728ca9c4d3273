/*
 * Holds the string and drawable resource ids for one calorie counter screen: title, header icon,
 * description and bottom picture.
 */
package cx.grapho.melarossa.ui.caloriecounter.uiitems

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CalorieCounterItem(
    @StringRes val titleResId: Int,
    @DrawableRes val headerIconResId: Int,
    @StringRes val descriptionResId: Int,
    @DrawableRes val bottomImageResId: Int
)
