/*
 * Holds styled text for a diet summary and an Int that sets how a follow-up element is shown.
 */
package cx.grapho.melarossa.ui.diet.uiitems

import android.text.SpannableStringBuilder

data class ModifyDietUiItem(
    val from: SpannableStringBuilder,
    val dailyEnergy: SpannableStringBuilder,
    val dietDateCreated: SpannableStringBuilder,
    val lastWeight: SpannableStringBuilder,
    val isFollowupVisibility: Int

)
