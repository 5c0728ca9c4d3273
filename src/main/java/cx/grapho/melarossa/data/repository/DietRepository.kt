/*
 * Exposes the diet endpoints of DietApi as suspend functions that return Result values. Each
 * method follows one pattern: it switches to the injected CoroutineDispatcher with withContext,
 * wraps a single DietApi call in safeApiCall inherited from BaseRepository, and returns the Result
 * that call produces. Methods without parameters build their request body from a no-argument
 * constructor, while the rest forward the caller's body unchanged. The class declares no mutable
 * state of its own, so its methods need no particular call order.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.data.services.DietApi
import cx.grapho.melarossa.models.requests.diet.CheckWeightBody
import cx.grapho.melarossa.models.requests.diet.DietDayBody
import cx.grapho.melarossa.models.requests.diet.DietResBody
import cx.grapho.melarossa.models.requests.diet.GetWeightBody
import cx.grapho.melarossa.models.requests.diet.GroceriesListBody
import cx.grapho.melarossa.models.requests.diet.SaveGroceryBody
import cx.grapho.melarossa.models.requests.diet.SaveSubstitutionBody
import cx.grapho.melarossa.models.requests.diet.SubstitutionsListBody
import cx.grapho.melarossa.models.requests.diet.UpdateDietActivitiesBody
import cx.grapho.melarossa.models.requests.diet.UpdateDietPrefBody
import cx.grapho.melarossa.models.requests.diet.UpdateFoodPrefBody
import cx.grapho.melarossa.models.requests.register.DietRegisterBody
import cx.grapho.melarossa.models.requests.userdiet.UserAndDietBody
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.DietResInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.models.responses.diet.SaveSubstitutionInfo
import cx.grapho.melarossa.models.responses.diet.SaveWeightCheckInfo
import cx.grapho.melarossa.models.responses.diet.SubstitutionsListInfo
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.models.responses.diet.WeightInfo
import cx.grapho.melarossa.models.responses.register.DietInfo
import cx.grapho.melarossa.models.responses.userdiet.UserAndDietInfo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Because the dispatcher is a constructor parameter, the threads that run every network call here
 * are chosen by whatever binding supplies it.
 */
class DietRepository @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val dietApi: DietApi,
) :
    BaseRepository() {

    /**
     * The caller suspends until the block finishes on coroutineDispatcher, then resumes in its own
     * context with the Result.
     */
    suspend fun registerDiet(dietBody: DietRegisterBody): Result<DietInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.registerDiet(dietBody) } }

    /**
     * A fresh DietDayBody is built with its default arguments on every call, so the caller
     * supplies nothing.
     */
    suspend fun getDietDay(): Result<DietDailyInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.getDietDay(DietDayBody()) } }

    suspend fun getGroceriesList(): Result<GroceriesListInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.getGroceriesList(GroceriesListBody()) } }

    /**
     * Shares GroceriesListInfo as its Result type with getGroceriesList, so both responses can go
     * through the same handling.
     */
    suspend fun saveGrocerySelection(saveGroceryBody: SaveGroceryBody): Result<GroceriesListInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.saveGrocerySelection(saveGroceryBody) } }

    /**
     * The body is passed through as given; nothing in this class checks or changes it.
     */
    suspend fun getSubstitutionsList(substitutionsListBody: SubstitutionsListBody): Result<SubstitutionsListInfo> =
        withContext(coroutineDispatcher) {
            safeApiCall {
                dietApi.getSubstitutionsList(
                    substitutionsListBody
                )
            }
        }

    suspend fun saveSubstitution(saveSubstitutionBody: SaveSubstitutionBody): Result<SaveSubstitutionInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.saveSubstitution(saveSubstitutionBody) } }

    /**
     * Reading weight sends a default GetWeightBody, while checkWeight below sends the caller's
     * CheckWeightBody and yields SaveWeightCheckInfo instead.
     */
    suspend fun getWeightInfo(): Result<WeightInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.getWeightInfo(GetWeightBody()) } }

    suspend fun checkWeight(checkWeightBody: CheckWeightBody): Result<SaveWeightCheckInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.checkWeight(checkWeightBody) } }

    suspend fun getDiet(): Result<DietResInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.getDiet(DietResBody()) } }

    /**
     * updateDietActivities, updateDietPref and updateFoodPref all resolve to
     * Result<UpdateOptionInfo>, so one handler can consume any of the three.
     */
    suspend fun updateDietActivities(updateDietActivitiesBody: UpdateDietActivitiesBody): Result<UpdateOptionInfo> =
        withContext(coroutineDispatcher) {
            safeApiCall {
                dietApi.updateDietActivities(
                    updateDietActivitiesBody
                )
            }
        }

    suspend fun updateDietPref(updateDietPrefBody: UpdateDietPrefBody): Result<UpdateOptionInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.updateDietPref(updateDietPrefBody) } }

    suspend fun updateFoodPref(updateFoodPrefBody: UpdateFoodPrefBody): Result<UpdateOptionInfo> =
        withContext(coroutineDispatcher) { safeApiCall { dietApi.updateFoodPref(updateFoodPrefBody) } }

    /**
     * Sends user and diet data in one UserAndDietBody request, unlike registerDiet, which takes
     * only a DietRegisterBody.
     */
    suspend fun registerUserAndDiet(userAndDietBody: UserAndDietBody): Result<UserAndDietInfo> =
        withContext(coroutineDispatcher) {
            safeApiCall {
                dietApi.registerUserAndDiet(
                    userAndDietBody
                )
            }
        }
}
