/*
 * Response wrapper holding play-off items alongside error code, message and status.
 */
package ir.pridevia.app.football

data class PlayOffs(
    val errorCode: Int?,
    val message: Any?,
    val obj: List<PlayOffsItem>?,
    val status: Boolean?
)
