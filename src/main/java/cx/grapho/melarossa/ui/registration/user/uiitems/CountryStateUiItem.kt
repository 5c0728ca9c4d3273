/*
 * Base type letting country and state items share a name property.
 */
package cx.grapho.melarossa.ui.registration.user.uiitems

abstract class CountryStateUiItem(
        open val name: String
)
