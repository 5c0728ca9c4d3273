/*
 * Sends an unlink body to userApi.unLinkAuth through safeApiCall and returns its result as is.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.UnLinkAuthBody

internal suspend inline fun UserRepository.unLinkAuthRequest(unLinkAuthBody: UnLinkAuthBody) =
    safeApiCall { userApi.unLinkAuth(unLinkAuthBody) }
