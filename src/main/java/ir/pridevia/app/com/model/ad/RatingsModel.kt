/*
 * Immutable rating entry pairing an integer type and name with a float value and an integer count.
 */
package ir.pridevia.app.com.model.ad

data class RatingsModel (

    val type: Int ,
    val name: String ,
    val value: Float,
    val count: Int

)
