/*
 * Response to saving a substitution, wrapping a diet day with its validity, dates, language, kcal
 * and names.
 */
package cx.grapho.melarossa.models.responses.diet

data class SaveSubstitutionInfo (
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    /**
     * Only dietDay, typed as DietDailyInfo's DietDays, is declared non-null.
     */
    data class Data (
        val isValid: Boolean?,
        val dateDietDayValidity: String?,
        val dateDietDayLastUpdate: String?,
        val lang: String?,
        val kcalDiet: Int?,
        val dietDayName: String?,
        val dietDayFullName: String?,
        val dietDay: DietDailyInfo.Data.DietDays
    )
}
