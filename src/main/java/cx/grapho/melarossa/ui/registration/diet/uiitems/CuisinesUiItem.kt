/*
 * Holds mapped cuisines with the response error code and message, plus a mutable selected value
 * that starts empty.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

data class CuisinesUiItem(
    val errorCode: Int,
    val message: String,
    var selected: String = "",
    val cuisines: List<Cuisine>
) {
    data class Cuisine(
        val key: String,
        val text: String,
        val language: String,

    )
}
