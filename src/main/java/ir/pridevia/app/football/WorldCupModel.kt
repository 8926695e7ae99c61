package ir.pridevia.app.football

/**
 * One cup group: its matches by date and its table; either may be absent.
 */
data class WorldCupModel(
    val fixtures: List<DateModel>?,
    val standing: List<Standing>?
)
