package ir.pridevia.app.data.model

// For COM sub categories
open class ComCatsChildModel(
    val id: String,
    val name: String,
    val icon: String,
    val color: String
)
