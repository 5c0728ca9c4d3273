/*
 * Renders one diet day as plain text. A header gives the day name and its date reformatted as
 * dd/MM/yy. Each meal follows, underlined by dashes, with its recipes indented one tab and each
 * ingredient indented two tabs with its quantity.
 */
package cx.grapho.melarossa.utils.convert

import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.utils.date.parseDate
import cx.grapho.melarossa.utils.date.parseWeeklyDate

internal fun prepareDietDayString(dietDays: DietDailyInfo.Data.DietDays): String {
    // A null or empty date string becomes today's date through parseDate.
    var dietString =
        dietDays.dayName + " " + parseWeeklyDate(
            parseDate(
                dietDays.date
            )
        ) + "\n" + " " + "\n"
    dietDays.meals.forEach { meals ->
        dietString += meals.name
        dietString += "\n-------------------\n"
        meals.recipes.forEach { recipe ->
            dietString += "\t " + recipe.name + ": "
            dietString += "\n"
            recipe.ingredients.forEach { ingredients ->
                dietString += "\t \t " + ingredients.name + ": " + ingredients.qty
                dietString += "\n"
            }
            dietString += "\n"
        }
        dietString += "\n" + " " + "\n"
    }

    dietString += "\n"

    return dietString
}
