/*
 * Body for the "emailPWD" action; carries an email but no user token.
 */
package cx.grapho.melarossa.models.requests.profile

data class RecoverPasswordBody(
        private val act: String = "emailPWD",
        val data: Data
) {
    data class Data(
            val userEmail: String
    )
}
