/*
 * Request body pairing the fixed unlinkOAuthCredentials act with a Data payload.
 */
package cx.grapho.melarossa.models.requests.session

import cx.grapho.melarossa.models.common.UserToken

/**
 * Body a la petición unlinkOAuthCredentials
 */
data class UnLinkAuthBody(
    private val act: String = "unlinkOAuthCredentials",
    private val data: Data
) {
    /**
     * userToken defaults to UserToken.token as read when Data is constructed; provider must be
     * passed but may be null.
     */
    data class Data(
        private val userToken: String = UserToken.token,
        val provider: String?
    )
}
