/*
 * Sends an FCM token body to userApi.saveFCMToken, running the request inside safeApiCall.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.firebase.model.request.FCMTokenBody

internal suspend inline fun UserRepository.saveFcmTokenRequest(fcmTokenBody: FCMTokenBody) =
    safeApiCall { userApi.saveFCMToken(fcmTokenBody) }
