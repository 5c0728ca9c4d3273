/*
 * Response listing foods, where kcal is a String rather than a number.
 */
package cx.grapho.melarossa.models.responses.caloriecounter

data class FoodCalorieInfo(
    val errorCode: Int,
    val message: String,
    val data: Data
){
    data class Data(
        val list: List<Food>?
    ) {
        data class Food(
            val id: Int?,
            val name: String?,
            val kcal: String?
        )
    }
}
