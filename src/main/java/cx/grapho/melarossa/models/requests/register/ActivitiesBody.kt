/*
 * Request body naming the activities-list action, with an empty placeholder data object.
 */
package cx.grapho.melarossa.models.requests.register

data class ActivitiesBody (
    private val act: String = "getActivitiesList",
    val data: Any? = Any()
)
