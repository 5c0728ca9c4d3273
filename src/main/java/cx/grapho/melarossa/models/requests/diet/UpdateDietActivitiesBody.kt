/*
 * Builds the body for an activities update: a fixed action name plus a Data payload holding the
 * user token and thirty-four integer activity values, each zero unless set.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class UpdateDietActivitiesBody(
    private val act: String = "updateDietActivities",
    val data: Data
) {
    data class Data(
        val userToken: String = UserToken.token,
        var actDay1: Int = 0,
        var actDay2: Int = 0,
        var actDay3: Int = 0,
        var actDay4: Int = 0,
        var actDay5: Int = 0,
        var actDay6: Int = 0,
        var actDay7: Int = 0,
        var actDay8: Int = 0,
        var actDay9: Int = 0,
        var actDay10: Int = 0,
        var actDay11: Int = 0,
        var actDay12: Int = 0,
        var actDay13: Int = 0,
        var actDay14: Int = 0,
        var actDay15: Int = 0,
        var actDay16: Int = 0,
        var actVac1: Int = 0,
        var actVac2: Int = 0,
        var actVac3: Int = 0,
        var actVac4: Int = 0,
        var actVac5: Int = 0,
        var actVac6: Int = 0,
        var actVac7: Int = 0,
        var actVac8: Int = 0,
        var actVac9: Int = 0,
        var actVac10: Int = 0,
        var actVac11: Int = 0,
        var actVac12: Int = 0,
        var actVac13: Int = 0,
        var actVac14: Int = 0,
        var actVac15: Int = 0,
        var actVac16: Int = 0,
        var actMod1: Int = 0,
        var actMod2: Int = 0
    )
}
