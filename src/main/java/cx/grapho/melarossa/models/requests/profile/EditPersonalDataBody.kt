/*
 * Request body for the "editUser" action, wrapping the user's name, email and location with the
 * user token.
 */
package cx.grapho.melarossa.models.requests.profile

import cx.grapho.melarossa.models.common.UserToken

data class EditPersonalDataBody(
        private val act: String = "editUser",
        val data: Data
) {
    /**
     * Only geoState may be null; every other field must be supplied.
     */
    data class Data(
            private val userToken: String = UserToken.token,
            val userFirstName: String,
            val userLastName: String,
            val userEmail: String,
            val geoCountry: String,
            val geoState: String?
    )
}
