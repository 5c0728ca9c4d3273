/*
 * Builds a starting weight and height for diet registration from a user status that may be null.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers

import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietRegUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class DietRegistrationUIMapper @Inject constructor(): Mapper< UserStatus?, DietRegUiItem> {
    override fun map(t: UserStatus?): DietRegUiItem {
        // A missing status, missing data or a missing value falls back to 90 for weight and 160
        // for height.
        val weight = t?.data?.lastWeight?.toFloat() ?: 90f
        val height = t?.data?.lastHeight?.toInt() ?: 160
        return DietRegUiItem(weight, height)
    }
}
