/*
 * Immutable related-ad entry holding only an id, a title and an image string.
 */
package ir.pridevia.app.com.model.ad

data class RelatedAdsModel (  val id: Int,
                              val title: String,
                              val image: String
)
