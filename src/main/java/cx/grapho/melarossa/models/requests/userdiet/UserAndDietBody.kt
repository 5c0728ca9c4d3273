/*
 * Models the request body that pairs an action name with new-user details and diet settings. The
 * outer class holds the action string and a Data payload whose type parameter carries either the
 * UserData or the UserSocialData profile alongside the shared diet fields. The companion object
 * supplies the two action strings.
 */
package cx.grapho.melarossa.models.requests.userdiet

/**
 * Since act defaults to createUserAndDietAct, createUserOAuthAndDietAct is sent only when a caller
 * passes it explicitly.
 */
data class UserAndDietBody(
    val act: String = createUserAndDietAct,
    val data: Data<*>//Data<Data.UserData> or Data<Data.UserSocialData>
) {
    /**
     * Only the act fields are var and default to 0, so they can be omitted at construction and set
     * afterwards; the other diet fields must be given up front.
     */
    data class Data<T>(
        val userData: T,
        val targetWeight: Int,
        val foodExclude1: Int,
        val foodExclude2: Int,
        val isFoodLunch: Int,
        val isVegetarian: Int,
        val cuisine: String,
        val weight: Double,
        val height: Double,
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
    ) {
        /**
         * geoState and firebaseToken are nullable but have no default, so callers must pass them
         * even when null; only geoPhoneCell may be left out.
         */
        data class UserData(
            val userEmail: String,
            val userPWD: String,
            val userFirstName: String,
            val userLastName: String,
            val userGender: Int,
            val userDoB: String,
            val geoCountry: String,
            val geoState: String?,
            val geoPhoneCell: String? = null,
            val isPrivacy1: Int,
            val isPrivacy2: Int,
            val isPrivacy3: Int,
            val firebaseToken: String?
        )

        /**
         * platformType is 1 unless a caller passes another value.
         */
        data class UserSocialData(
            val userGender: Int,
            val userDoB: String,
            val platformType: Int = 1,
            val facebookToken: String,
            val firebaseToken: String?
        )
    }

    /**
     * Both constants are compile-time values, which is what allows createUserAndDietAct to serve
     * as act's default.
     */
    companion object {
        const val createUserAndDietAct = "createUserAndDiet"
        const val createUserOAuthAndDietAct = "createUserOAuthAndDiet"
    }
}
