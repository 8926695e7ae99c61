/*
 * Declares the football GET endpoints, resolved against ApiClient's base URL; each sends a
 * no-cache Cache-Control header and returns a Deferred that callers await to get the Gson-parsed
 * body.
 */
package ir.pridevia.app.football

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import java.util.ArrayList

interface ApiService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null league requests
     * football/miniTable with no league parameter at all; the same holds for the other nullable
     * parameters.
     */
    @GET("football/miniTable")
    @Headers("Cache-Control: no-cache")
    fun getTableAsync(@Query("league") league: String?): Deferred<Table>

    @GET("football/cupGroups")
    @Headers("Cache-Control: no-cache")
    fun getCupGroupsAsync(@Query("league") league: String?): Deferred<ArrayList<TextValue>>

    /**
     * Sends both league and group as query parameters; a null in either one drops just that
     * parameter.
     */
    @GET("football/cup")
    @Headers("Cache-Control: no-cache")
    fun getCupGroupDetailAsync(@Query("league") league: String?, @Query("group") group: String?)
            : Deferred<WorldCup>

    @GET("football/topScorers")
    @Headers("Cache-Control: no-cache")
    fun getTopsAsync(@Query("league") league: String?): Deferred<Tops>

    @GET("football/playOffs")
    @Headers("Cache-Control: no-cache")
    fun getPlayOffsAsync(@Query("league") league: String?): Deferred<PlayOffs>

    /**
     * Filtered by day instead of league, and the day string is passed as given.
     */
    @GET("football/liveScore")
    @Headers("Cache-Control: no-cache")
    fun getLiveScoreAsync(@Query("day") day: String?): Deferred<LiveScore>

    @GET("football/competitionsList")
    @Headers("Cache-Control: no-cache")
    fun getLeagueListAsync(): Deferred<ArrayList<LeagueItem>>

    /**
     * Fixtures and results both parse into the Fixtures type, so one model tree serves both.
     */
    @GET("football/fixtures")
    @Headers("Cache-Control: no-cache")
    fun getFixturesAsync(@Query("league") league: String?): Deferred<Fixtures>

    @GET("football/results")
    @Headers("Cache-Control: no-cache")
    fun getResultsAsync(@Query("league") league: String?): Deferred<Fixtures>
}
