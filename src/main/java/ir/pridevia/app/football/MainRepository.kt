/*
 * Fetches football data (leagues, fixtures, results, tops, cup groups, tables, play-offs and live
 * scores) by awaiting deferred ApiService calls and returns the parsed models. Every method
 * follows one pattern, so adding an endpoint means copying the try/await/catch shape.
 */
package ir.pridevia.app.football

/**
 * Wraps the API calls; each call yields null when the request fails.
 */
class MainRepository(private val service: ApiService) {

    /**
     * Any Exception thrown by await becomes a null return, so callers must check for null rather
     * than catch errors.
     */
    suspend fun getLeagueList(): ArrayList<LeagueItem>? = try {
        service.getLeagueListAsync().await()
    } catch (e: Exception) {
        null
    }

    /**
     * Fixtures and results share the Fixtures model, and only the service call differs.
     */
    suspend fun getFixtures(league: String?): Fixtures? = try {
        service.getFixturesAsync(league).await()
    } catch (e: Exception) {
        null
    }

    suspend fun getResults(league: String?): Fixtures? = try {
        service.getResultsAsync(league).await()
    } catch (e: Exception) {
        null
    }

    suspend fun getTops(league: String?): Tops? = try {
        service.getTopsAsync(league).await()
    } catch (e: Exception) {
        null
    }

    suspend fun getCupGroups(league: String?): ArrayList<TextValue>? = try {
        service.getCupGroupsAsync(league).await()
    } catch (e: Exception) {
        null
    }

    /**
     * Unlike the other league calls, this one needs both a league and a group, and both are passed
     * through unchanged.
     */
    suspend fun getCupGroupDetail(league: String?, group: String?): WorldCup? = try {
        service.getCupGroupDetailAsync(league, group).await()
    } catch (e: Exception) {
        null
    }

    suspend fun getTable(league: String?): Table? = try {
        service.getTableAsync(league).await()
    } catch (e: Exception) {
        null
    }

    suspend fun getPlayOffs(league: String?): PlayOffs? = try {
        service.getPlayOffsAsync(league).await()
    } catch (e: Exception) {
        null
    }

    /**
     * Keyed by a day string instead of a league.
     */
    suspend fun getLiveScore(day: String?): LiveScore? = try {
        service.getLiveScoreAsync(day).await()
    } catch (e: Exception) {
        null
    }
}
