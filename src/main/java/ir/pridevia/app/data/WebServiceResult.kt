package ir.pridevia.app.data

/**
 * The outcome of one web service call: the parsed answer, or the exception that stopped it.
 */
sealed class WebServiceResult<out T> {
    data class Success<out T>(val data: T) : WebServiceResult<T>()
    /**
     * It is typed Nothing so that, with the covariant T, one Error fits any WebServiceResult<T>.
     */
    data class Error(val exception: Exception) : WebServiceResult<Nothing>()
}
