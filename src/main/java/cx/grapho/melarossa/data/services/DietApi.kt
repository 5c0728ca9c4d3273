/*
 * Declares the Retrofit endpoints for diet operations. Each suspend method posts its request body
 * to the same diets.php path, resolved against the base URL of the Retrofit instance that creates
 * this interface. It returns the raw Response that wraps the parsed reply. The path, HTTP verb and
 * headers are the same for every call, so the body is the only part of the request that differs
 * between operations. Callers run these in a coroutine and must check each Response themselves.
 */
package cx.grapho.melarossa.data.services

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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DietApi {

    /**
     * A non-2xx reply does not throw: it arrives as a Response with isSuccessful false and a null
     * body(). Network failures are thrown from the suspend call instead.
     */
    @POST("diets.php")
    suspend fun registerDiet(@Body dietBody: DietRegisterBody): Response<DietInfo>

    @POST("diets.php")
    suspend fun registerUserAndDiet(@Body userAndDietBody: UserAndDietBody): Response<UserAndDietInfo>

    /**
     * This update and the next two share UpdateOptionInfo as their reply type, so the same parsing
     * applies to all three.
     */
    @POST("diets.php")
    suspend fun updateDietPref(@Body updateDietPrefBody: UpdateDietPrefBody): Response<UpdateOptionInfo>

    @POST("diets.php")
    suspend fun updateDietActivities(@Body updateDietActivitiesBody: UpdateDietActivitiesBody): Response<UpdateOptionInfo>

    @POST("diets.php")
    suspend fun updateFoodPref(@Body updateFoodPrefBody: UpdateFoodPrefBody): Response<UpdateOptionInfo>

    @POST("diets.php")
    suspend fun getDiet(@Body dietResBody: DietResBody): Response<DietResInfo>

    @POST("diets.php")
    suspend fun getDietDay(@Body dietDayBody: DietDayBody): Response<DietDailyInfo>

    @POST("diets.php")
    suspend fun checkWeight(@Body checkWeightBody: CheckWeightBody): Response<SaveWeightCheckInfo>

    @POST("diets.php")
    suspend fun getWeightInfo(@Body getWeightBody: GetWeightBody): Response<WeightInfo>

    @POST("diets.php")
    suspend fun getGroceriesList(@Body groceriesListBody: GroceriesListBody): Response<GroceriesListInfo>

    /**
     * Saving a selection is answered with the same GroceriesListInfo type that getGroceriesList
     * returns.
     */
    @POST("diets.php")
    suspend fun saveGrocerySelection(@Body saveGroceryBody: SaveGroceryBody): Response<GroceriesListInfo>

    @POST("diets.php")
    suspend fun getSubstitutionsList(@Body substitutionsListBody: SubstitutionsListBody): Response<SubstitutionsListInfo>

    @POST("diets.php")
    suspend fun saveSubstitution(@Body saveSubstitutionBody: SaveSubstitutionBody): Response<SaveSubstitutionInfo>
}
