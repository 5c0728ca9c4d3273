/*
 * Nested data classes with read-only properties shape a weight response: an error code, a message
 * and a payload of histogram entries plus the last and next weight checks.
 */
package cx.grapho.melarossa.models.responses.diet

data class WeightInfo(val errorCode: Int, val message: String, val data:Data) {
    data class Data(val histogram:List<Histogram>,val lastWeightCheck: LastWeightCheck,val isFollowup:Boolean,val nextWeightCheck:NextWeightCheck) {
        data class Histogram(val wh:String,val dt:String,val ex:String,val cl:String)
        /**
         * Date and weight are kept as strings, so any parsing is left to callers.
         */
        data class LastWeightCheck(val date:String,val weight:String,val noWeightChecksInserted:Boolean,val editing:Boolean)
        data class NextWeightCheck(val date:String,val unlocked:Boolean)
    }
}
