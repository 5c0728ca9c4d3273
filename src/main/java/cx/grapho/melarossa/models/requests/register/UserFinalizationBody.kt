/*
 * Request body that finalizes a user with a birth date, country, optional state, gender and three
 * privacy values; the token defaults to the current UserToken value.
 */
package cx.grapho.melarossa.models.requests.register

import cx.grapho.melarossa.models.common.UserToken

data class UserFinalizationBody(
    private val act: String = "finalizeUser",
    val data: Data
) {
    data class Data(
        val userToken: String = UserToken.token,
        val userDoB: String,
        val geoCountry: String,
        val geoState: String?,
        val userGender: Int,
        val isPrivacy1: Int,
        val isPrivacy2: Int,
        val isPrivacy3: Int
    )
}
