/*
 * Request body pairing the fixed getCredentialsInfo act with the user token read at construction.
 */
package cx.grapho.melarossa.models.requests.session

import cx.grapho.melarossa.models.common.UserToken

data class CredentialInfoBody(
    private val act: String = "getCredentialsInfo",
    private val data: Data = Data(),
) {

    data class Data(
        private val userToken: String = UserToken.token,
    )
}
