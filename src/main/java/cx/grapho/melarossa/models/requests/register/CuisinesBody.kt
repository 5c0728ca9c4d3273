/*
 * Request body naming the cuisines-list action, with an empty placeholder data object.
 */
package cx.grapho.melarossa.models.requests.register

data class CuisinesBody (
    private val act: String = "getCuisinesList",
    val data: Any? = Any()
)
