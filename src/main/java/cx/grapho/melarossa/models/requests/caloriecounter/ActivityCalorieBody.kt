/*
 * Request body with a fixed action string and an untyped payload.
 */
package cx.grapho.melarossa.models.requests.caloriecounter

class ActivityCalorieBody(
    private val act: String = "getKcalActivitiesList",
    val data: Any? = Any()
)
