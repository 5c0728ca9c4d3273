/*
 * Open base for home cards; the type field tells card kinds apart.
 */
package cx.grapho.melarossa.ui.home.uiitems

import cx.grapho.melarossa.models.enums.home.HomeCardType

open class HomeCardItem(
    open val type: HomeCardType
)
