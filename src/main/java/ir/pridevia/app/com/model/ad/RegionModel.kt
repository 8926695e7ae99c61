/*
 * Immutable region record; lists of it fill FreeAdModel.regions, and its properties keep
 * capitalised names.
 */
package ir.pridevia.app.com.model.ad

data class RegionModel(
  val ID: Int,
  val Name: String,
  val GeoPos: String
)
