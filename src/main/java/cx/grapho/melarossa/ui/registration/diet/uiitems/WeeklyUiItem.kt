/*
 * Holds the weekly activity options as immutable lists of types, each carrying its own activities
 * plus a mutable entered value and selected-activity index.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

data class WeeklyUiItem(val types: List<WeeklyActivityType>) {
    /**
     * The value and selectedActivity fields are var, defaulting to 0f and -1, so they can change
     * in place while the identifying fields and list stay fixed.
     */
    data class WeeklyActivityType(
            val ID: String,
            val name: String,
            val type: String,
            val index: String,
            var value: Float = 0f,
            var selectedActivity: Int = -1,
            val activities: List<WeeklyTypeActivity>
    ) {
        data class WeeklyTypeActivity(
                val ID: Int,
                val name: String,
                val type: String
        )
    }
}
