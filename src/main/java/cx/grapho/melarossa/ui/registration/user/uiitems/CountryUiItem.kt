/*
 * Country item with a code and name, which toString prints as "code - name".
 */
package cx.grapho.melarossa.ui.registration.user.uiitems

data class CountryUiItem(
        val code: String,
        override val name: String
): CountryStateUiItem(name) {

        override fun toString(): String {
                return "$code - $name"
        }
}
