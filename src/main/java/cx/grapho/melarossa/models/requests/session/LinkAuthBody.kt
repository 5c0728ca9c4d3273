/*
 * Builds the linkOAuthCredentials request from the current user token plus optional provider
 * tokens.
 */
package cx.grapho.melarossa.models.requests.session

import cx.grapho.melarossa.models.common.UserToken

data class LinkAuthBody(
    private val act: String = "linkOAuthCredentials",
    private val data: Data,
) {

    data class Data(
        private val userToken: String = UserToken.token,
        val facebookToken: String?,
        val appleToken: String?,
    )
}
