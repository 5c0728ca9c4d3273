/*
 * Builds the request body for registering a diet, pairing an action string chosen from the current
 * session state with a Data payload of the user's diet choices, body measurements and per-slot
 * activity values. Both defaults are read when an instance is constructed, so the session and
 * token state must already be set up at that point.
 */
package cx.grapho.melarossa.models.requests.register

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.models.common.UserToken

data class DietRegisterBody(
    private val act: String = action,
    val data: Data
) {
    companion object {
        /**
         * Recomputed on every read, so each new body reflects the session at that moment: with no
         * active diet it yields "newDiet", otherwise "restoreDiet".
         */
        private val action: String
            get() = if (!MelaApp.instance.sessionManager.hasActiveDiet()) "newDiet" else "restoreDiet"
    }

    /**
     * The actDay, actVac and actMod fields are mutable and default to 0, so a caller can build
     * Data first and then set individual slots.
     */
    data class Data(
        val userToken: String = UserToken.token,
        val cuisine: String,
        val isVegetarian: Int,
        val targetWeight: Int,
        val foodExclude1: Int,
        val foodExclude2: Int,
        val isFoodLunch: Int,
        val isFollowup: Int? = null,
        val weight: Double,
        val height: Double,
        // Days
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
