/*
 * Turns user, weight, diet and grocery values into the text sent to the wearable. The user,
 * weight, diet-date and cart methods each wrap a flat JSON object under one top-level key and
 * return its string form. They return null when org.json rejects a value. The diet-day and grocery
 * methods instead build plain newline-separated lists. All dates go through one shared formatter.
 */
package cx.grapho.melarossa.utils.wearable

import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.utils.device.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Helps with the formatting of the data for Wearable Communication
 */
object WearableHelper {

    /**
     * Zero-padded year-month-day in the device default locale, so the wearable gets day-level
     * dates with no time part.
     */
    private val wearableDateFormat = SimpleDateFormat("yyyy-MM-dd", DeviceUtils.defaultLocale)

    /**
     * For name "A" and gender "F" this yields {"user":{"name":"A","gender":"F"}}. A null argument
     * drops that key, because JSONObject.put with a null value removes the mapping.
     */
    fun prepareUser(name: String?, gender: String?): String? {
        val obj = JSONObject()
        val userObj = JSONObject()
        var userTxt: String? = null
        try {
            obj.put("name", name)
            obj.put("gender", gender)
            userObj.put("user", obj)

            userTxt = userObj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return userTxt
    }

    fun prepareWeight(
        lastDate: Date,
        lastWeight: Double,
        nextDate: Date?,
        unlocked: Boolean,
        isFollowup: Boolean,
        noWeightChecksInserted: Boolean
    ): String? {
        var weightTxt: String? = null
        val obj = JSONObject()
        val weightObj = JSONObject()
        try {
            obj.put("fl", isFollowup)
            obj.put("lastDt", wearableDateFormat.format(lastDate))
            obj.put("noWghtChksIns", noWeightChecksInserted)
            // A NaN or infinite weight makes put throw JSONException, so the method returns null.
            obj.put("lastWt", lastWeight)
            // A null nextDate leaves out the nextDt key entirely rather than sending a JSON null.
            obj.put("nextDt", nextDate?.let { wearableDateFormat.format(it) })
            obj.put("ul", unlocked)
            weightObj.put("weight", obj)

            weightTxt = weightObj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return weightTxt
    }

    fun prepareDiet(dietDate: Date): String? {
        var dietTxt: String? = null
        val dirObj = JSONObject()
        val dietObj = JSONObject()
        try {
            dietObj.put("date", wearableDateFormat.format(dietDate))
            dirObj.put("diet", dietObj)

            dietTxt = dirObj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return dietTxt
    }

    /**
     * Both dates bound the grocery period under the cart key; their order is not checked.
     */
    fun prepareCart(firstDate: Date, lastDate: Date): String? {
        var cartTxt: String? = null
        val cartObj = JSONObject()
        val frameObj = JSONObject()
        try {
            frameObj.put("dateFirst", wearableDateFormat.format(firstDate))
            frameObj.put("dateLast", wearableDateFormat.format(lastDate))
            cartObj.put("cart", frameObj)

            cartTxt = cartObj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return cartTxt
    }

    /**
     * Writes one block per meal: the meal name and a colon, then its recipe names one per line,
     * then a blank line. A meal "Lunch" with recipes "Soup" and "Salad" gives
     * "Lunch:\nSoup\nSalad\n\n". A day with no meals gives an empty string, not null.
     */
    fun prepareDietDay(dietDay: DietDailyInfo.Data.DietDays): String? {
        val sb = StringBuilder()
        var dayTxt: String? = null
        try {
            for (meal in dietDay.meals) {
                sb.append(meal.name)
                sb.append(":\n")

                for (recipe in meal.recipes) {
                    sb.append(recipe.name)
                    sb.append("\n")
                }

                sb.append("\n")
            }

            dayTxt = sb.toString()
        } catch (e: JSONException) {
        }
        return dayTxt
    }

    /**
     * Lists the names of the main ingredients and then the other ingredients, one per line,
     * keeping only those whose strike flag is exactly "N". A null list counts as empty, and any
     * other flag value, including null, is left out.
     */
    fun prepareGroceryList(groceryList: GroceriesListInfo.Data.Groceries): String? {
        val sb = StringBuilder()
        var groceryListTxt: String? = null
        try {
            for (ingredient in groceryList.ingredientsMain ?: listOf()) {
                if (ingredient.strike == "N") {
                    sb.append(ingredient.name)
                    sb.append("\n")
                }
            }

            for (ingredient in groceryList.ingredientsOther ?: listOf()) {
                if (ingredient.strike == "N") {
                    sb.append(ingredient.name)
                    sb.append("\n")
                }
            }

            groceryListTxt = sb.toString()
        } catch (e: JSONException) {
        }
        return groceryListTxt
    }
}
