/*
 * Forwards a password recovery body to userApi.passwordRecovery inside safeApiCall and returns
 * whatever that call gives.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.profile.RecoverPasswordBody

internal suspend inline fun UserRepository.passwordRecoveryRequest(recoverPasswordBody: RecoverPasswordBody) =
    safeApiCall { userApi.passwordRecovery(recoverPasswordBody) }
