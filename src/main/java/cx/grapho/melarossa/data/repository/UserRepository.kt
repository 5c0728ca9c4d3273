/*
 * Forwards each user, profile, measurement and account-linking request to UserApi and gives the
 * caller a typed Result. Every method runs the same two steps: it moves onto the injected
 * coroutineDispatcher with withContext, then passes the UserApi call to the safeApiCall it
 * inherits from BaseRepository, whose Result becomes the return value. The methods share no
 * mutable state, so they need no call order and can run concurrently. Callers stay on their own
 * dispatcher, and the API calls run only inside the one that is injected.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.data.services.UserApi
import cx.grapho.melarossa.firebase.model.request.FCMTokenBody
import cx.grapho.melarossa.firebase.model.response.FCMTokenInfo
import cx.grapho.melarossa.models.requests.profile.ChangePasswordBody
import cx.grapho.melarossa.models.requests.profile.EditPersonalDataBody
import cx.grapho.melarossa.models.requests.profile.EditPrivacyBody
import cx.grapho.melarossa.models.requests.profile.RecoverPasswordBody
import cx.grapho.melarossa.models.requests.register.DisableUserBody
import cx.grapho.melarossa.models.requests.register.UserFinalizationBody
import cx.grapho.melarossa.models.requests.session.LinkAuthBody
import cx.grapho.melarossa.models.requests.session.LoginBody
import cx.grapho.melarossa.models.requests.session.LogoutBody
import cx.grapho.melarossa.models.requests.session.RegisterBody
import cx.grapho.melarossa.models.requests.session.UnLinkAuthBody
import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWaistAndHipBody
import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWeightAndHeightBody
import cx.grapho.melarossa.models.responses.diet.NutritionalListInfo
import cx.grapho.melarossa.models.responses.diet.SomatotypeEvalInfo
import cx.grapho.melarossa.models.responses.imc.ImcEvaluationInfo
import cx.grapho.melarossa.models.responses.profile.ChangePasswordInfo
import cx.grapho.melarossa.models.responses.profile.EditPersonalDataInfo
import cx.grapho.melarossa.models.responses.profile.EditPrivacyInfo
import cx.grapho.melarossa.models.responses.profile.RecoverPasswordResponse
import cx.grapho.melarossa.models.responses.session.CredentialsInfo
import cx.grapho.melarossa.models.responses.session.DisableUserInfo
import cx.grapho.melarossa.models.responses.session.LinkAuthInfo
import cx.grapho.melarossa.models.responses.session.LogoutInfo
import cx.grapho.melarossa.models.responses.session.UnLinkAuthInfo
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.models.responses.updatemeasurements.UpdateMeasurementsResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of the Repository Pattern - Managing the sources of my data, centralizing the
 * access to the request and responses of the server.
 */
@Suppress("TooManyFunctions")
class UserRepository @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    internal val userApi: UserApi,
) : BaseRepository() {

    /**
     * The dispatcher is injected rather than fixed, so a test can supply its own and run this
     * switch deterministically. The login body goes to the API unchanged.
     */
    suspend fun login(loginBody: LoginBody): Result<UserInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.login(loginBody) }
    }

    /**
     * Like every method here, this suspends until the API call finishes, then resumes the caller
     * on its original context with the Result.
     */
    suspend fun logout(logoutBody: LogoutBody): Result<LogoutInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.logout(logoutBody) }
    }

    suspend fun changePassword(changePasswordBody: ChangePasswordBody): Result<ChangePasswordInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.changePassword(changePasswordBody) }
    }

    /**
     * Login, register and userFinalizationRegister all return Result<UserInfo>, so callers can
     * handle all three outcomes with the same code.
     */
    suspend fun register(registerBody: RegisterBody): Result<UserInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.register(registerBody) }
    }

    suspend fun editPrivacy(privacyBody: EditPrivacyBody): Result<EditPrivacyInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.editPrivacy(privacyBody) }
    }

    suspend fun editPersonalData(personalDataBody: EditPersonalDataBody): Result<EditPersonalDataInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.editPersonalData(personalDataBody) }
    }

    suspend fun passwordRecovery(recoverPasswordBody: RecoverPasswordBody): Result<RecoverPasswordResponse> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.passwordRecovery(recoverPasswordBody) }
    }

    /**
     * The token body is forwarded as given; nothing here checks whether the token is empty or was
     * already saved.
     */
    suspend fun saveFCMToken(fcmTokenBody: FCMTokenBody): Result<FCMTokenInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.saveFCMToken(fcmTokenBody) }
    }

    /**
     * Two overloads share this name. Kotlin picks one at compile time from the argument's static
     * type, so passing an UpdateWaistAndHipBody lands here.
     */
    suspend fun updateMeasurements(updateWaistAndHipBody: UpdateWaistAndHipBody): Result<UpdateMeasurementsResponse> =
        withContext(coroutineDispatcher) {
            safeApiCall { userApi.updateMeasurements(updateWaistAndHipBody) }
        }

    /**
     * This overload takes weight and height and calls the matching UserApi overload. It returns
     * the same UpdateMeasurementsResponse type as the waist-and-hip version.
     */
    suspend fun updateMeasurements(updateWeightAndHeightBody: UpdateWeightAndHeightBody): Result<UpdateMeasurementsResponse> =
        withContext(coroutineDispatcher) {
            safeApiCall { userApi.updateMeasurements(updateWeightAndHeightBody) }
        }

    /**
     * This read and the next two take no arguments. Whatever identifies the user must travel with
     * the request outside this class.
     */
    suspend fun getSomatotypeEval(): Result<SomatotypeEvalInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.getSomatotypeEval() }
    }

    suspend fun getNutritionalList(): Result<NutritionalListInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.getNutritionalList() }
    }

    suspend fun getImcEvaluation(): Result<ImcEvaluationInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.getImcEvaluation() }
    }

    /**
     * Callers pass nothing. The request body is built here rather than supplied.
     */
    suspend fun disableUser(): Result<DisableUserInfo> =
        withContext(coroutineDispatcher) {
            // A new DisableUserBody is made on each call using only its default constructor
            // values.
            safeApiCall { userApi.disableUser(DisableUserBody()) }
        }

    /**
     * The finalization body passes straight through. Nothing here checks that register ran first.
     */
    suspend fun userFinalizationRegister(
        userFinalizationBody: UserFinalizationBody,
    ): Result<UserInfo> =
        withContext(coroutineDispatcher) {
            safeApiCall { userApi.userFinalizationRegister(userFinalizationBody) }
        }

    /**
     * Like the other getters, this has no caching layer, so each call makes a fresh API request.
     */
    suspend fun getUserCredentials(): Result<CredentialsInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.getUserCredentials() }
    }

    /**
     * The link and unlink calls differ only in their body and response types. Each forwards its
     * body unchanged.
     */
    suspend fun linkAuth(linkAuthBody: LinkAuthBody): Result<LinkAuthInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.linkAuth(linkAuthBody) }
    }

    /**
     * The unlink result comes back as a Result, like every other method, and nothing else happens
     * after the API call.
     */
    suspend fun unLinkAuth(unLinkAuthBody: UnLinkAuthBody): Result<UnLinkAuthInfo> = withContext(coroutineDispatcher) {
        safeApiCall { userApi.unLinkAuth(unLinkAuthBody) }
    }
}
