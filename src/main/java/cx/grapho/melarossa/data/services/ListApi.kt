/*
 * Declares the Retrofit endpoints for list and lookup data. Each one posts its body to lists.php,
 * relative to the base URL, and returns the Response with the parsed reply rather than throwing on
 * an HTTP error status. All lookups share one path, so the request body alone tells one lookup
 * from another.
 */
package cx.grapho.melarossa.data.services

import cx.grapho.melarossa.models.requests.caloriecounter.ActivityCalorieBody
import cx.grapho.melarossa.models.requests.caloriecounter.FoodCalorieBody
import cx.grapho.melarossa.models.requests.diet.HintBody
import cx.grapho.melarossa.models.requests.home.LiveInfoBody
import cx.grapho.melarossa.models.requests.register.ActivitiesBody
import cx.grapho.melarossa.models.requests.register.CuisinesBody
import cx.grapho.melarossa.models.requests.register.StateBody
import cx.grapho.melarossa.models.responses.caloriecounter.ActivityCalorieInfo
import cx.grapho.melarossa.models.responses.caloriecounter.FoodCalorieInfo
import cx.grapho.melarossa.models.responses.diet.HintInfo
import cx.grapho.melarossa.models.responses.home.LiveInfo
import cx.grapho.melarossa.models.responses.profile.ActivitiesInfo
import cx.grapho.melarossa.models.responses.register.CuisinesInfo
import cx.grapho.melarossa.models.responses.register.ProvincesInfo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method is a suspend call and must run inside a coroutine. An HTTP error status yields a
 * Response with a null body() instead of an exception.
 */
interface ListApi {

    @POST("lists.php")
    suspend fun getCuisines(@Body cuisinesBody: CuisinesBody): Response<CuisinesInfo>

    @POST("lists.php")
    suspend fun getHint(@Body hintBody: HintBody): Response<HintInfo>

    @POST("lists.php")
    suspend fun getProvinces(@Body stateBody: StateBody): Response<ProvincesInfo>

    @POST("lists.php")
    suspend fun getActivities(@Body activitiesBody: ActivitiesBody): Response<ActivitiesInfo>

    /**
     * Food and activity calorie lists use separate body and reply types, even though they share
     * the endpoint.
     */
    @POST("lists.php")
    suspend fun getFoodList(@Body foodCalorieBody: FoodCalorieBody): Response<FoodCalorieInfo>

    @POST("lists.php")
    suspend fun getActivityCalorieList(@Body foodCalorieBody: ActivityCalorieBody): Response<ActivityCalorieInfo>

    @POST("lists.php")
    suspend fun getLiveInfo(@Body liveInfoBody: LiveInfoBody): Response<LiveInfo>

}
