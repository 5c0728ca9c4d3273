/*
 * Request body holding a fixed action string and an untyped, defaulted payload.
 */
package cx.grapho.melarossa.models.requests.caloriecounter

data class FoodCalorieBody(
    private val act: String = "getKcalFoodList",
    val data: Any? = Any()
)
