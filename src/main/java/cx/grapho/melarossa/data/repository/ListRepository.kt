/*
 * Fetches lists and info records from ListApi and hands each back as a Result. Every method
 * follows the same path: it switches to the injected dispatcher, makes one ListApi call inside
 * BaseRepository's safeApiCall, and returns that call's Result. The methods share no state and can
 * be called in any order.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.data.services.ListApi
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
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is injected rather than fixed, so the thread that runs these calls depends on the
 * dependency binding.
 */
class ListRepository @Inject constructor(

    private val coroutineDispatcher: CoroutineDispatcher,
    private val listApi : ListApi

) : BaseRepository() {

    /**
     * This is the only method that takes caller input; the StateBody is passed to getProvinces
     * unchanged.
     */
    suspend fun getStateProvinces(stateBody : StateBody): Result<ProvincesInfo> {
        // withContext suspends the caller until the block finishes and returns the block's last
        // value, which here is the Result from safeApiCall.
        return withContext(coroutineDispatcher){
            safeApiCall { listApi.getProvinces(stateBody) }
        }
    }

    suspend fun getActivities(): Result<ActivitiesInfo> {
        return withContext(coroutineDispatcher){
            // Every method other than getStateProvinces builds a fresh request body from its
            // default constructor on each call.
            safeApiCall { listApi.getActivities(ActivitiesBody()) }
        }
    }

    suspend fun getCuisines(): Result<CuisinesInfo> {
        return withContext(coroutineDispatcher){
            safeApiCall { listApi.getCuisines(CuisinesBody()) }
        }
    }

    suspend fun getHint(): Result<HintInfo> {
        return withContext(coroutineDispatcher){
            safeApiCall { listApi.getHint(HintBody()) }
        }
    }

    suspend fun getFoodList(): Result<FoodCalorieInfo> {
        return withContext(coroutineDispatcher){
            safeApiCall { listApi.getFoodList(FoodCalorieBody()) }
        }
    }

    suspend fun getActivityCalorieList(): Result<ActivityCalorieInfo> {
        return withContext(coroutineDispatcher){
            safeApiCall { listApi.getActivityCalorieList(ActivityCalorieBody()) }
        }
    }

    suspend fun getLiveInfo() : Result<LiveInfo> {
        return withContext(coroutineDispatcher){
            // getLiveInfo follows the same dispatcher-then-safeApiCall pattern, with a new
            // LiveInfoBody on each call.
            safeApiCall { listApi.getLiveInfo(LiveInfoBody()) }
        }
    }



}
