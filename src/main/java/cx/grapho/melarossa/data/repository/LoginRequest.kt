/*
 * Sends a login body through userApi.login, wrapped in UserRepository's safeApiCall.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.LoginBody

internal suspend inline fun UserRepository.loginRequest(loginBody: LoginBody) =
    safeApiCall { userApi.login(loginBody) }
