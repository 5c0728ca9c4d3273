/*
 * Nests immutable value classes: a status code and message wrap one Data, which holds a meal name
 * and recipes, each listing its ingredients.
 */
package cx.grapho.melarossa.models.responses.diet

data class SubstitutionsListInfo(
    val errorCode: Int,
    val message: String,
    val data : Data
) {
    data class Data(
        val mealName: String?,
        val recipes: List<Recipe>?
    ) {
        data class Recipe(
            val name: String?,
            val recipe_id: String?,
            val ingredients: List<Ingredient>?
        ) {
            /**
             * All fields here are nullable Strings, quantities included, so readers must
             * null-check and parse them before use.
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
