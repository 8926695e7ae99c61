package ir.pridevia.app.data.model

// For COM categories
class ComCatsMainModel(
    id: String,
    name: String,
    icon: String,
    color: String,
    var group: ArrayList<ComCatsChildModel>?
) : ComCatsChildModel(
    id, name, icon, color
)
