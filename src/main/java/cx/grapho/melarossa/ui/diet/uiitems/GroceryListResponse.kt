/*
 * Nested data classes for a grocery list reply, where an error code and message wrap dates,
 * calorie and language strings and a list of grocery groups.
 */
package cx.grapho.melarossa.ui.diet.uiitems

data class GroceryListResponse(
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data(
        val dateFirst: String?,
        val dateLast: String?,
        val kcalDiet: String,
        val lang: String,
        val dateGroceryCreated: String,
        val dateGroceryLastUpdate: String,
        val groceries: List<Grocery>
    ) {
        /**
         * A group of ingredients under an optional family; isGroupSeparatorItem is false unless
         * the constructor is given another value.
         */
        data class Grocery(
            val family: String?,
            val ingredients: List<Ingredient>,
            val isGroupSeparatorItem: Boolean = false
        ) {

            data class Ingredient(
                val name: String?,
                val qty: String?,
                val qty_number: String?,
                val unit: String?,
                val family: String?,
                val strike: String?,
                val color: Int
            )
        }
    }
}
