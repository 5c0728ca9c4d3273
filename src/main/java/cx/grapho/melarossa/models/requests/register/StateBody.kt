/*
 * Request body asking for the states of one country, selected by country_code.
 */
package cx.grapho.melarossa.models.requests.register

data class StateBody(
    private val act: String = "getStatesPerCountry",
    val data: Data
) {
    data class Data(
        val country_code: String
    )
}
