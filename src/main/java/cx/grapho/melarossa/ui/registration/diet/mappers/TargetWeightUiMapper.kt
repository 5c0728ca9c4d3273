/*
 * Produces a user registration weight and height item from a non-null user status, in the same way
 * the diet registration mapper does.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers

import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class TargetWeightUiMapper @Inject constructor(): Mapper<UserStatus, UserRegUiItem> {
    override fun map(t: UserStatus): UserRegUiItem {
        // Here only lastWeight and lastHeight may be null, and each falls back to 90 or 160.
        val weight: Float = t.data.lastWeight?.toFloat() ?: 90f
        val height: Int = t.data.lastHeight?.toInt() ?: 160
        return UserRegUiItem(weight, height)
    }
}
