/*
 * Builds the text lines and the follow-up visibility for the modify-diet screen from a user status
 * that may be null. Each builder follows the same pattern: it takes a localized label from
 * resources, then a value string that begins with a space and carries a semibold text appearance
 * span, and joins the two in a SpannableStringBuilder. Only the value part is styled, so the label
 * keeps the view's own appearance. Resources and styles are read through MelaApp.instance, which
 * must be available when map runs.
 */
package cx.grapho.melarossa.ui.diet.mappers

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem
import cx.grapho.melarossa.utils.date.getLocalizedDayMonth
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class ModifyDietMapper @Inject constructor() : Mapper<UserStatus?, ModifyDietUiItem> {
    /**
     * A null status is accepted, and every field then shows its fallback text.
     */
    override fun map(t: UserStatus?): ModifyDietUiItem {
        return ModifyDietUiItem(
            from = getFromString(t),
            dailyEnergy = getDailyEnergy(t),
            dietDateCreated = getStartedFrom(t),
            lastWeight = getLastWeight(t),
            isFollowupVisibility = getFollowupVisibility(t?.data?.isFollowup)
        )
    }

    private fun getFromString(userStatus: UserStatus?): SpannableStringBuilder {
        val mainText = MelaApp.instance.getString(R.string.DIET_SINCE)
        val aux = SpannableString(mainText)
        val sb1 = StringBuilder()
        sb1.append(" ")
        // If the status, its data or kcalDiet is null, StringBuilder appends the literal text
        // "null".
        sb1.append(userStatus?.data?.kcalDiet)
        sb1.append(" ")
        sb1.append(MelaApp.instance.getString(R.string.KCAL_LABEL))
        val weight = SpannableString(sb1.toString())
        // The span runs from 0 to the full length, covering the leading space. EXCLUSIVE_EXCLUSIVE
        // keeps text added at either end from taking on the style, and appending to the builder
        // keeps the span.
        weight.setSpan(
            TextAppearanceSpan(MelaApp.instance, R.style.Melarossa_Text_Content2_SemiBold_Dp),
            0,
            weight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableStringBuilder(aux).append(weight)
    }

    /**
     * Only the exact string "1" shows the view. Null, "0" or any other value hides it without
     * keeping its space.
     */
    private fun getFollowupVisibility(isFollowup: String?): Int =
        if (isFollowup == "1") VISIBLE
        else GONE

    private fun getDailyEnergy(userStatus: UserStatus?): SpannableStringBuilder {
        val mainText = MelaApp.instance.getString(R.string.DAILY_ENERGY_LABEL)
        val aux = SpannableString(mainText)
        val sb = StringBuilder()
        sb.append(" ")
        sb.append(userStatus?.data?.kcalDay)
        // Unlike getFromString, no space is put between the number and the kcal label here.
        sb.append(MelaApp.instance.getString(R.string.KCAL_LABEL))
        val kcal = SpannableString(sb.toString())
        kcal.setSpan(
            TextAppearanceSpan(MelaApp.instance, R.style.Melarossa_Text_Content2_SemiBold_Dp),
            0,
            kcal.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableStringBuilder(aux).append(kcal)
    }

    private fun getStartedFrom(userStatus: UserStatus?): SpannableStringBuilder {
        val mainText = MelaApp.instance.getString(R.string.DIET_STARTED_LABEL)
        val aux = SpannableString(mainText)
        // A missing creation date is passed to getLocalizedDayMonth as an empty string.
        val dateCreated = userStatus?.data?.dietDateCreated.orEmpty()

        val date = SpannableString(" ${getLocalizedDayMonth(dateCreated)}")
        date.setSpan(
            TextAppearanceSpan(MelaApp.instance, R.style.Melarossa_Text_Content2_SemiBold_Dp),
            0,
            date.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableStringBuilder(aux).append(date)
    }

    private fun getLastWeight(userStatus: UserStatus?): SpannableStringBuilder {
        val mainText = MelaApp.instance.getString(R.string.CURRENT_WEIGHT_LABEL)
        val aux = SpannableString(mainText)
        val sb = StringBuilder()
        sb.append(" ")
            .append(java.lang.String.format("%.1f", userStatus?.data?.lastWeight))
            .append(" ")
            .append(userStatus?.data?.weightMeasureUnit)
        val weight = SpannableString(sb.toString())
        weight.setSpan(
            TextAppearanceSpan(MelaApp.instance, R.style.Melarossa_Text_Content2_SemiBold_Dp),
            0,
            weight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableStringBuilder(aux).append(weight)
    }
}
