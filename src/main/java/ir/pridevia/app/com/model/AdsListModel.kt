/*
 * One ad entry: nullable id and title, phone, address, discount and image.
 */
package ir.pridevia.app.com.model

data class AdsListModel(
    val id: Int?,
    val title: String?,
    val phone: String,
    val address: String,
    val discount: Int,
    val image: String
)
