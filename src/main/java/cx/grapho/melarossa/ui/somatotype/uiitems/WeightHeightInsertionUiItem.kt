/*
 * Weight-and-height input item that reuses the registration base item, passing both values to it.
 */
package cx.grapho.melarossa.ui.somatotype.uiitems

import cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem

data class WeightHeightInsertionUiItem(
    override var weight:Float,
    override var height: Int
): BaseRegistrationUiItem(weight, height)
