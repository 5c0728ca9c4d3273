/*
 * Mutable diet registration answers; weight and height are also passed on to the base item.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

import cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem

/**
 * targetWeight copies the weight argument once, so weight 75f gives targetWeight 75f, and later
 * weight changes leave it alone.
 */
data class DietRegUiItem(
    override var weight: Float = 90f,
    override var height: Int = 160,
    var targetWeight: Float = weight,
    var foodExclude1: Int = 0,
    var foodExclude2: Int = 0,
    var dietType: String = "",
    var isVegetarian: Boolean? = null,
    var isFoodLunch: Boolean? = null,
    var activities: MutableMap<String, Any> = mutableMapOf()
) : BaseRegistrationUiItem(weight, height)
