/*
 * Models a diet plan response: an error code, a message and a payload of dated days, each with
 * meals, recipes and ingredients, where counts and calories are kept as strings. Its one method
 * compares the payload's validity and last-update dates against a UserStatus, parsed with
 * parseDate, to tell whether this plan is older.
 */
package cx.grapho.melarossa.models.responses.diet

import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.utils.date.parseDate

data class DietDailyInfo(
  val errorCode: Int,
  val message: String,
  val data: Data
) {
  data class Data(
    val dateDietDayValidity: String?,
    val dateDietDayLastUpdate: String?,
    val nbDays: String,
    val lang: String,
    val dateFirst: String,
    val dateLast: String,
    val kcalDiet: String,
    val dietDays: List<DietDays>
  ) {
    data class DietDays(
      val kcalDiet: String,
      val dayName: String,
      val date: String,
      val lang: String,
      val UUID: String,
      val meals: List<Meals>
    ) {
      data class Meals(
        val name: String,
        val recipes: List<MealsRecipe>
      ) {
        data class MealsRecipe(
          val name: String,
          val recipe_id: Int,
          val video: String?,
          val color: String?,
          val text: String?,
          val ingredients: List<RecipeIngredient>
        ) {
          data class RecipeIngredient(
            val name: String,
            val qty: String,
            val qty_number: String,
            val unit: String,
            val family: String
          )
        }
      }
    }
  }
  // True when this info is outdated against the user's status, or when the dates needed to compare are missing
  fun olderThan(userStatus: UserStatus): Boolean {
    if (this.data.dateDietDayValidity != null && userStatus.data.dateDietDayValidity != null) {
      // The validity date is checked first, so an earlier validity returns true without looking at
      // update dates.
      if (parseDate(this.data.dateDietDayValidity).before(parseDate(userStatus.data.dateDietDayValidity))) {
        return true
      }
      // Only reached when validity is equal or later; a missing update date on either side counts
      // as outdated.
      if (this.data.dateDietDayLastUpdate != null && userStatus.data.dateDietDayLastUpdate != null) {
        if (parseDate(this.data.dateDietDayLastUpdate).before(parseDate(userStatus.data.dateDietDayLastUpdate))) {
          return true
        }
      } else {
        return true
      }
    } else {
      return true
    }
    // Reached only when all four dates exist and neither own date is strictly earlier, so equal
    // dates count as current.
    return false
  }
}
