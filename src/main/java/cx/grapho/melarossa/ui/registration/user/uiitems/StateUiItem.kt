/*
 * State item whose code and name print as "code - name" through toString, the same form country
 * items use.
 */
package cx.grapho.melarossa.ui.registration.user.uiitems

data class StateUiItem(
        val code: String,
        override val name: String
): CountryStateUiItem(name) {

        override fun toString(): String {
                return "$code - $name"
        }
}
