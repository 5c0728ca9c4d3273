/*
 * Holds a diet record as an error code, a message and a nested Data object whose 57 nullable
 * fields cover diet settings, body measures, dates, an update flag and numbered act entries,
 * nearly all as strings. The companion's emptyInstance builds a placeholder with error code 0, a
 * blank message and every Data field null.
 */
package cx.grapho.melarossa.models.responses.diet

/**
 * The data property is non-null, so even the placeholder carries a Data object, just with all of
 * its fields null.
 */
data class DietResInfo(
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    companion object {
        fun emptyInstance(): DietResInfo
        {
            // Data is built positionally, so this needs exactly one null per constructor
            // parameter, 57 in all; adding, removing or reordering a Data field means editing this
            // list too.
            val data = Data(null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null,null, null, null, null, null, null, null,
                null,null, null, null, null, null, null, null,
                null,null, null, null, null, null, null, null,
                null,null, null, null, null, null, null, null,
                null)

            // Each call returns a new instance, so reassigning act fields on one placeholder
            // leaves other placeholders untouched.
            return DietResInfo(0, "", data)
        }
    }
    /**
     * Fields up to updateAllowed are read-only, while the act fields are var so they can be
     * reassigned on an existing instance; data-class equals, hashCode and copy cover all 57.
     */
    data class Data(
        val isValid: String?,
        val isVegetarian: String?,
        val dietType: String?,
        val targetWeight: String?,
        val targetWeeks: String?,
        val kcalDay: String?,
        val kcalDiet: String?,
        val kcalVar: String?,
        val foodExclude1: String?,
        val foodExclude2: String?,
        val isFoodLunch: String?,
        val isFollowup: String?,
        val weight: String?,
        val height: String?,
        val waist: String?,
        val hip: String?,
        val bmi: String?,
        val isSharedDiet: String?,
        val dietVersion: String?,
        val dateDietStart: String?,
        val dateLastDiet: String?,
        val dateCreated: String?,
        val dateLastUpdate: String?,
        val dietUUID: String?,
        val updateAllowed: Boolean?,
        var actDay1: String?,
        var actDay2: String?,
        var actDay3: String?,
        var actDay4: String?,
        var actDay5: String?,
        var actDay6: String?,
        var actDay7: String?,
        var actDay8: String?,
        var actDay9: String?,
        var actDay10: String?,
        var actDay11: String?,
        var actDay12: String?,
        var actDay13: String?,
        var actDay14: String?,
        var actDay15: String?,
        var actVac1: String?,
        var actVac2: String?,
        var actVac3: String?,
        var actVac4: String?,
        var actVac5: String?,
        var actVac6: String?,
        var actVac7: String?,
        var actVac8: String?,
        var actVac9: String?,
        var actVac10: String?,
        var actVac11: String?,
        var actVac12: String?,
        var actVac13: String?,
        var actVac14: String?,
        var actVac15: String?,
        var actMod1: String?,
        var actMod2: String?
    )
}
