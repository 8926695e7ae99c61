/*
 * Holds one day's open flag and its start and end strings.
 */
package ir.pridevia.app.com.model.ad

data class WorkingHourModel (
    val open:Boolean,
    val start:String,
    val end:String,
    val dayOfWeek:Int
)
