/*
 * Models the grocery-list response: an error code, a message, and a payload with date bounds, a
 * diet calorie figure, ingredient families, and the list split into main and other ingredients.
 * Its only logic, olderThan, compares this payload's last-update date with the one held in a
 * UserStatus.
 */
package cx.grapho.melarossa.models.responses.diet

import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.utils.date.parseDate

data class GroceriesListInfo (
        val errorCode: Int,
        val message: String,
        val data: Data
) {
        /**
         * Returns true when the status has no update date, or when this list's date parses to an
         * earlier instant. Equal dates return false.
         */
        fun olderThan(userStatus: UserStatus) : Boolean {
                if(userStatus.data.dateGroceryLastUpdate == null) {
                        return true
                }

                if(parseDate(data.dateGroceryLastUpdate).before(parseDate(userStatus.data.dateGroceryLastUpdate))) {
                        return true
                }
                return false
        }

        /**
         * Every field except families may be null, including the nested grocery list.
         */
        data class Data(
                val dateFirst: String?,
                val dateLast: String?,
                val kcalDiet: String?,
                val lang: String?,
                val dateGroceryCreated: String?,
                val dateGroceryLastUpdate: String?,
                val families: List<Map<String, Any>>,
                val groceryList: Groceries?
        ) {

                data class Groceries(
                        val dateFirst: String?,
                        val dateLast: String?,
                        val kcalDiet: String?,
                        val ingredientsMain: List<Ingredient>?,
                        val ingredientsOther: List<Ingredient>?
                ) {

                        /**
                         * Both qty and qty_number arrive as strings, so any arithmetic on
                         * quantities needs parsing first.
                         */
                        data class Ingredient(
                                val name: String?,
                                val qty: String?,
                                val qty_number: String?,
                                val unit: String?,
                                val family: String?,
                                val strike: String?,
                                val color: String?

                        )
                }
        }
}
