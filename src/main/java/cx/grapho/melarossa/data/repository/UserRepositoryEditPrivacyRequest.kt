package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.profile.EditPrivacyBody

/**
 * Not wrapped in safeApiCall; editPrivacy adds that wrapper.
 */
internal suspend fun UserRepository.editPrivacyRequest(privacyBody: EditPrivacyBody) =
        userApi.editPrivacy(privacyBody)
