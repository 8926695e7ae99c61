package ir.pridevia.app.data.model

// For both IR&COM
data class AppDataModel(
    val ir: ArrayList<IrCatsMainModel>,
    val com: ArrayList<ComCatsMainModel>
)
