/*
 * Sends a register body to userApi.register, with the request wrapped in safeApiCall.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.RegisterBody

internal suspend inline fun UserRepository.registerRequest(registerBody: RegisterBody) =
    safeApiCall { userApi.register(registerBody) }
