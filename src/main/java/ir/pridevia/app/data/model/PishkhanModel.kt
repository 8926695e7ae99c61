/*
 * Groups title, image, colour, link and id strings with a list of PishkhanBaseModel children.
 */
package ir.pridevia.app.data.model

class PishkhanModel(
    val title: String,
    val subtitle: String,
    val image: String,
    val type: String,
    val color: String,
    val id: String,
    val link: String,
    val name: String,
    val childes: ArrayList<PishkhanBaseModel>

)
