/*
 * Passes the caller's LinkAuthBody unchanged to userApi.linkAuth, with no safeApiCall wrapper.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.LinkAuthBody

internal suspend fun UserRepository.linkAuthRequest(linkAuthBody: LinkAuthBody) =
        userApi.linkAuth(linkAuthBody)
