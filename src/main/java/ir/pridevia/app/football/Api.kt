/*
 * Holds a file-private Cache-Control header string, visible only within this file.
 */
package ir.pridevia.app.football

private const val NOT_USE_CACHE = "Cache-Control: no-cache"
