/*
 * Base URLs for league and team icons, each completed with an id plus ".png".
 */
package ir.pridevia.app.football

const val BASE_ICON_URL = "http://sport.portal.example/file/league_icons/"

const val BASE_ICON_TEAM_URL = "http://sport.portal.example/file/team_icons/"
