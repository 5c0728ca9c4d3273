/*
 * Response listing activities, each with an id, a name and a Double fact, all of which may be
 * null.
 */
package cx.grapho.melarossa.models.responses.caloriecounter

data class ActivityCalorieInfo(
    val errorCode: Int,
    val message: String,
    val data: Data
){
    data class Data(
        val list: List<Activity>?
    ) {
        data class Activity(
            val id: Int?,
            val name: String?,
            val fact: Double?
        )
    }
}
