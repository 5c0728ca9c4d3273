/*
 * Declares the Retrofit endpoints for account, profile, measurement, subscription and push-token
 * operations, all posting to users.php relative to the base URL. Each suspend method serializes
 * its single body argument and returns the raw Response, leaving status checks to the caller. The
 * path and verb never vary, so the body content is what separates, for example, login from
 * register. Several methods give their body a default value, and updateMeasurements is overloaded
 * on body type.
 */
package cx.grapho.melarossa.data.services

import cx.grapho.melarossa.firebase.model.request.FCMTokenBody
import cx.grapho.melarossa.firebase.model.response.FCMTokenInfo
import cx.grapho.melarossa.models.requests.diet.NutritionalListBody
import cx.grapho.melarossa.models.requests.diet.SomatotypeEvalBody
import cx.grapho.melarossa.models.requests.imc.ImcEvaluationBody
import cx.grapho.melarossa.models.requests.profile.ChangePasswordBody
import cx.grapho.melarossa.models.requests.profile.EditPersonalDataBody
import cx.grapho.melarossa.models.requests.profile.EditPrivacyBody
import cx.grapho.melarossa.models.requests.profile.RecoverPasswordBody
import cx.grapho.melarossa.models.requests.profile.UserDataBody
import cx.grapho.melarossa.models.requests.register.DisableUserBody
import cx.grapho.melarossa.models.requests.register.UserFinalizationBody
import cx.grapho.melarossa.models.requests.session.CredentialInfoBody
import cx.grapho.melarossa.models.requests.session.LinkAuthBody
import cx.grapho.melarossa.models.requests.session.LoginBody
import cx.grapho.melarossa.models.requests.session.LogoutBody
import cx.grapho.melarossa.models.requests.session.RegisterBody
import cx.grapho.melarossa.models.requests.session.UnLinkAuthBody
import cx.grapho.melarossa.models.requests.session.UserStatusBody
import cx.grapho.melarossa.models.requests.subscription.GoogleSubscriptionBody
import cx.grapho.melarossa.models.requests.subscription.HuaweiSubscriptionBody
import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWaistAndHipBody
import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWeightAndHeightBody
import cx.grapho.melarossa.models.responses.diet.NutritionalListInfo
import cx.grapho.melarossa.models.responses.diet.SomatotypeEvalInfo
import cx.grapho.melarossa.models.responses.imc.ImcEvaluationInfo
import cx.grapho.melarossa.models.responses.profile.ChangePasswordInfo
import cx.grapho.melarossa.models.responses.profile.EditPersonalDataInfo
import cx.grapho.melarossa.models.responses.profile.EditPrivacyInfo
import cx.grapho.melarossa.models.responses.profile.RecoverPasswordResponse
import cx.grapho.melarossa.models.responses.profile.UserData
import cx.grapho.melarossa.models.responses.session.CredentialsInfo
import cx.grapho.melarossa.models.responses.session.DisableUserInfo
import cx.grapho.melarossa.models.responses.session.LinkAuthInfo
import cx.grapho.melarossa.models.responses.session.LogoutInfo
import cx.grapho.melarossa.models.responses.session.UnLinkAuthInfo
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.models.responses.subscription.SubscriptionInfo
import cx.grapho.melarossa.models.responses.updatemeasurements.UpdateMeasurementsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds a proxy from this interface. An HTTP error status comes back as a Response whose
 * body() is null and whose errorBody() holds the reply, while connection failures surface as
 * exceptions from the suspend call.
 */
interface UserApi {

    /**
     * Login, register and userFinalizationRegister below all reply with UserInfo, so one parser
     * covers all three.
     */
    @POST("users.php")
    suspend fun login(@Body loginBody: LoginBody): Response<UserInfo>

    @POST("users.php")
    suspend fun logout(@Body logoutBody: LogoutBody): Response<LogoutInfo>

    @POST("users.php")
    suspend fun register(@Body registerBody: RegisterBody): Response<UserInfo>

    @POST("users.php")
    suspend fun passwordRecovery(@Body recoverPasswordBody: RecoverPasswordBody): Response<RecoverPasswordResponse>

    @POST("users.php")
    suspend fun userFinalizationRegister(@Body userFinalizationBody: UserFinalizationBody): Response<UserInfo>

    /**
     * A caller may omit the argument. Kotlin then passes a fresh ImcEvaluationBody() built by its
     * no-argument constructor, so that constructor's values are what gets sent.
     */
    @POST("users.php")
    suspend fun getImcEvaluation(@Body imcEvaluationBody: ImcEvaluationBody = ImcEvaluationBody()): Response<ImcEvaluationInfo>

    @POST("users.php")
    suspend fun getUserData(@Body userDataBody: UserDataBody): Response<UserData>

    /**
     * Same default-argument pattern as getImcEvaluation: omitting the body sends a newly
     * constructed NutritionalListBody().
     */
    @POST("users.php")
    suspend fun getNutritionalList(@Body nutritionalListBody: NutritionalListBody = NutritionalListBody()): Response<NutritionalListInfo>

    @POST("users.php")
    suspend fun getSomatotypeEval(@Body somatotypeEvalBody: SomatotypeEvalBody = SomatotypeEvalBody()): Response<SomatotypeEvalInfo>

    @POST("users.php")
    suspend fun editPersonalData(@Body personalDataBody: EditPersonalDataBody): Response<EditPersonalDataInfo>

    @POST("users.php")
    suspend fun editPrivacy(@Body privacyBody: EditPrivacyBody): Response<EditPrivacyInfo>

    @POST("users.php")
    suspend fun changePassword(@Body changePasswordBody: ChangePasswordBody): Response<ChangePasswordInfo>

    @POST("users.php")
    suspend fun disableUser(@Body disableUserBody: DisableUserBody): Response<DisableUserInfo>

    /**
     * Google and Huawei subscriptions use different request bodies but are read into the same
     * SubscriptionInfo reply.
     */
    @POST("users.php")
    suspend fun subscribeWithGoogle(@Body googleSubscriptionBody: GoogleSubscriptionBody): Response<SubscriptionInfo>

    @POST("users.php")
    suspend fun subscribeWithHuawei(@Body huaweiSubscriptionBody: HuaweiSubscriptionBody): Response<SubscriptionInfo>

    @POST("users.php")
    suspend fun getStatus(@Body statusBody: UserStatusBody): Response<UserStatus>

    /**
     * Takes its body and reply types from the firebase model package rather than the models
     * package used by every other method here.
     */
    @POST("users.php")
    suspend fun saveFCMToken(@Body fcmTokenBody: FCMTokenBody): Response<FCMTokenInfo>

    @POST("users.php")
    suspend fun linkAuth(@Body linkAuthBody: LinkAuthBody): Response<LinkAuthInfo>

    @POST("users.php")
    suspend fun unLinkAuth(@Body unLinkAuthBody: UnLinkAuthBody): Response<UnLinkAuthInfo>

    /**
     * Omitting the argument sends a default CredentialInfoBody(), as with the other defaulted
     * methods.
     */
    @POST("users.php")
    suspend fun getUserCredentials(@Body infoBody: CredentialInfoBody = CredentialInfoBody()): Response<CredentialsInfo>

    /**
     * Overloaded with the next method: Kotlin picks the version by the argument's type,
     * weight-and-height or waist-and-hip. Retrofit treats them as two separate methods, yet both
     * post to the same path and read the same UpdateMeasurementsResponse.
     */
    @POST("users.php")
    suspend fun updateMeasurements(@Body updateWeightAndHeightBody: UpdateWeightAndHeightBody): Response<UpdateMeasurementsResponse>

    @POST("users.php")
    suspend fun updateMeasurements(@Body updateWaistAndHipBody: UpdateWaistAndHipBody): Response<UpdateMeasurementsResponse>
}
