/*
 * Submits the given LinkAuthBody by running linkAuthRequest inside safeApiCall, which supplies the
 * result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.LinkAuthBody

internal suspend fun UserRepository.linkAuth(linkAuthBody: LinkAuthBody) =
        safeApiCall { linkAuthRequest(linkAuthBody) }
