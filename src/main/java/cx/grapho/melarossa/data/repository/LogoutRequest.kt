/*
 * Passes a logout body to userApi.logout inside safeApiCall, as an inline suspend extension.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.LogoutBody

internal suspend inline fun UserRepository.logoutRequest(logoutBody: LogoutBody) =
    safeApiCall { userApi.logout(logoutBody) }
