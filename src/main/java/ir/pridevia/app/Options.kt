/*
 * Keeps the app's persistent settings and small stores in Paper, and also builds request paths,
 * share text, Play Store intents and the HTML page for a news article. Most flags live in Paper's
 * default book under the private key constants. Favourites, seen ids, rated ids, commented ids and
 * ad configs each get a book of their own. Every getter reads storage again and supplies a
 * default, so nothing is held in memory except the slider Timer and the colour captured in
 * topLineColor. getBody joins the private HTML fragments in a fixed order and takes the font, size
 * and colours from the same stored settings.
 */
package ir.pridevia.app

import android.content.Intent
import android.net.Uri

import io.paperdb.Paper

import ir.pridevia.app.data.model.AdConfig
import ir.pridevia.app.data.model.ComCatsMainModel
import ir.pridevia.app.data.model.IrCatsMainModel
import ir.pridevia.app.data.model.MenuModel
import ir.pridevia.app.data.model.news.FavModel
import ir.pridevia.app.data.model.news.NewsBodyModel
import ir.pridevia.app.data.model.news.NewsItemModel

import java.util.Calendar
import java.util.Timer

import okhttp3.MediaType
import okhttp3.RequestBody

object Options {

    /**
     * Most of these strings are keys in Paper's default book. FAV, SEEN, C_R, C_C and AD are
     * different: they are passed to Paper.book(name) and so name separate books, whose keys are
     * record ids or ad position ids.
     */
    private const val favs = "FAV"
    private const val tourStep = "TOUR"
    private const val irCatsData = "IR_CATS"
    private const val irTabsSize = "IR_TAB_COUNT"
    private const val irTabsIdList = "IR_TAB_IDS"
    private const val fontSize = "SIZE"
    private const val fontName = "FONT"
    private const val isRecreate = "RE"
    private const val isFirstOpen = "IS_FIRST"
    private const val isDayMode = "IS_DAY_MODE"
    private const val isAutoTheme = "AUTO"
    private const val marketType = 0
    private const val backgroundColor = "BACKGROUND"
    private const val specialNews = "S_NEWS"
    private const val notificationEnabled = "GET_NOT"
    private const val swipeable = "IS_S"
    const val counter = "COUNT"
    private const val counterGap = "C_G"//News Counter Gap
    private const val userName = "NAME"
    private const val userToken = "TOKEN"
    private const val isLoggedIn = "LOGGED"
    const val comGetLoginUrl = "https://news-portal.example/services/account/generateLoginLink"
    const val bundle_tabPosition = "TAB_POS"
    const val bundle_catModel = "CAT_MODEL"
    const val bundle_URL = "URL"
    const val bundle_isRecreate = "R"
    const val extra_id = "ID"
    const val extra_url = "URL"
    const val extra_name = "NAME"
    const val extra_locName = "L"
    const val extra_lat = "LAT"
    const val extra_lng = "LNG"
    const val extra_images = "IMAGES"
    const val extra_position = "POS"
    const val extra_videoUrl = "V_URL"
    const val extra_videoTitle = "V_T"
    const val extra_color = "CLR"
    const val extra_ids = "IDS"
    const val extra_searchId = "SID"//Service Search Id
    const val extra_searchKeyword = "KEYWORD"
    const val extra_notificationNewsId = "NOT_ID"
    /**
     * Codes for the kind of lazy-loading request: first page, next page or retry.
     */
    const val lazyLoad_retry = 2
    const val lazyLoad_nextPage = 1
    const val lazyLoad_firstPage = 0
    private const val favSort = "SORT"
    private const val isRated = "RA"
    const val animationDuration = 300L
    private const val defaultTabPos = "DEFAULT_POS"
    private const val ad = "AD"
    private const val adConfigVersion = "AD_V"
    private const val configNewVersion = "APP"
    private const val configNewDb = "DB"
    private const val configBottomBannerVisibility = "B_B_V"
    private const val configIsMaintenance = "MTN"
    private const val configIsForceUpdate = "F_UP"
    private const val baseUrl_MostComment = "most/special/comments?service_id="
    private const val baseUrl_MostVisit = "most/special/visited?service_id="
    private const val comCatsData = "COM_CATS"
    private const val version = "VERSION"
    private const val menuCatList = "M_C"//Menu Categories list
    private const val seenList = "SEEN"
    private const val lastConfigDay = "DATE"
    const val sliderDuration = 3000L
    private const val comRatedIds = "C_R"
    private const val comCommentedIds = "C_C"
    private const val showImages = "SHOW_IMAGES"

    /**
     * Created on demand by getSliderTimer and dropped by stopSliderTimer.
     */
    private var sliderTimer: Timer? = null

    /**
     * Evaluated once, when Options is first used, so the divider colour baked into
     * htmlStylesAndTitleStart keeps the day/night mode of that moment until the process restarts.
     */
    private val topLineColor = if (isDayMode()) "#d6d6d6" else "#515151"
    /**
     * These fragments only form valid HTML when joined in getBody's order. htmlFontSizeStart opens
     * the "* {" rule, getWebViewColorSet adds colour declarations inside it, and
     * htmlStylesAndTitleStart closes that rule before the header tag.
     */
    private val htmlFontFaceStart = "<html><head><meta charset=\"utf-8\"><meta name='viewport' content=\"width=device-width, initial-scale=1.0\"/> <style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_res/font/"
    private val htmlFontSizeStart = "\")}* {font-family: MyFont;font-size: "
    private val htmlFontSizeUnit = "px; "
    private val htmlStylesAndTitleStart = "text-align: right; max-width: 100%;height : auto; direction: rtl; line-height: 32px; } #header {font-size: 17px; font-weight: bold; } #sub { font-size: 12px; direction: ltr; line-height: 20px;}" +
            "#hrstyletop {border: 0; height: 1px; margin: 0px; padding: 0px; margin-top:10px; line-height: 20px; background: $topLineColor; }" +
            "#hrstyle {border: 0; height: 1px; margin: 0px; padding: 0px; background: $topLineColor; } td {text-align: center;}</style></head> <h id='header'>"
    private val htmlNewsIdLabel = "</h><hr id='hrstyletop'> <table style='width:100%;'> <tr>  <td id='sub'>کد خبر : "
    private val htmlDateCell = "</td> <td id='sub'>"
    private val htmlHitsLabel = "</td> <td id='sub'>بازدید : "
    private val htmlBodyStart = "</td> </tr> </table><hr id='hrstyle'> <body style=\"padding: 8px;\">"
    /**
     * The scripts forward clicks to an object named Android, so the WebView must have a JavaScript
     * interface with showImage and showVideo registered under that name.
     */
    private val htmlEndAndScripts = "</body></html> <script type=\"text/javascript\"> function showImage(position) {Android.showImage(position);} </script> <script type=\"text/javascript\"> function showVideo(url) {Android.showVideo(url);} </script>"


    enum class SortType {
        MOST_NEWS, MOST_VIEWS, MOST_COMMENTS
    }

    fun getSearchListUrl(keyword: String, serviceId: String, page: Int): String {
        return "search/${keyword}?service_id=${serviceId}&cat_id=0&page=$page"
    }

    /**
     * Builds relative request paths. MOST_NEWS puts the id in the path. The other two sorts use
     * query strings, and a main category always sends cat_id=0. For example, a non-main category
     * with MOST_VIEWS, serviceId "3", catId "12" and page 2 gives
     * "most/special/visited?service_id=3&cat_id=12&page=2".
     */
    fun getNewsListUrl(isMainCat: Boolean, sortType: SortType, serviceId: String, catId: String, page: Int): String {
        return when {
            isMainCat -> when (sortType) {
                SortType.MOST_NEWS -> "news/service/special/$catId/$page"
                SortType.MOST_VIEWS -> baseUrl_MostVisit + "${serviceId}&cat_id=0&page=" + page
                SortType.MOST_COMMENTS -> baseUrl_MostComment + "${serviceId}&cat_id=0&page=" + page
            }
            else -> when (sortType) {
                SortType.MOST_NEWS -> "news/cat/special/$catId/$page"
                SortType.MOST_VIEWS -> (baseUrl_MostVisit + "${serviceId}&cat_id=" + catId + "&page=" + page)
                SortType.MOST_COMMENTS -> (baseUrl_MostComment + "${serviceId}&cat_id=" + catId + "&page=" + page)
            }
        }
    }

    fun isDayMode():Boolean = Paper.book().read(Options.isDayMode, true)

    fun setDayMode(state:Boolean) { Paper.book().write(Options.isDayMode, state) }

    /**
     * The range 6..19 is inclusive on whole hours, so this returns true from 06:00 until 19:59
     * device-local time.
     */
    fun isNowDay():Boolean {
        val c = Calendar.getInstance()
        val curHour = c.get(Calendar.HOUR_OF_DAY)
        return curHour in 6..19
    }

    /**
     * Also clears the auto-theme flag, so a manual switch leaves auto mode as well as flipping
     * day/night. The default of true matches isDayMode.
     */
    fun toggleDayMode() {
        Paper.book().write(Options.isAutoTheme, false)
        Paper.book().write(Options.isDayMode, !Paper.book().read(Options.isDayMode, true))
    }

    fun isAutoTheme():Boolean = Paper.book().read(Options.isAutoTheme, false)

    fun toggleAutoTheme() {
        Paper.book().write(Options.isAutoTheme, !Paper.book().read(Options.isAutoTheme, false))
    }

    fun setAutoTheme(state:Boolean) {
        Paper.book().write(Options.isAutoTheme, state)
    }

    fun isRecreated():Boolean = Paper.book().read(Options.isRecreate, false)

    /**
     * A one-shot flag. setRecreated marks it, and this removes it, so isRecreated falls back to
     * false.
     */
    fun deleteRecreate() { if(Paper.book().contains(Options.isRecreate)) Paper.book().delete(Options.isRecreate) }

    fun setRecreated() { Paper.book().write(Options.isRecreate, true) }

    fun toggleShowImages() {
        Paper.book().write(Options.showImages, !Paper.book().read(Options.showImages, true))
    }

    fun isShowImages(): Boolean = Paper.book().read(Options.showImages, true)

    fun isSwipeable(): Boolean = Paper.book().read(Options.swipeable, true)

    fun setSwipeable(state: Boolean) { Paper.book().write(Options.swipeable, state) }

    fun isFirstOpen(): Boolean = Paper.book().read(Options.isFirstOpen, true)

    fun setFirstOpen() { Paper.book().write(Options.isFirstOpen, false) }

    fun isNewDatabaseAvailable(): Boolean = Paper.book().read(Options.configNewDb, false)

    fun setNewDatabaseAvailable(state:Boolean) { Paper.book().write(Options.configNewDb, state) }

    fun isNewVersionAvailable(): Boolean = Paper.book().read(Options.configNewVersion, false)

    fun setNewVersionAvailable(state:Boolean) { Paper.book().write(Options.configNewVersion, state) }

    fun isForceUpdate(): Boolean = Paper.book().read(Options.configIsForceUpdate, false)

    fun setForceUpdate(state:Boolean) { Paper.book().write(Options.configIsForceUpdate, state) }

    fun isMaintenance(): Boolean = Paper.book().read(Options.configIsMaintenance, false)

    fun setMaintenance(state:Boolean) { Paper.book().write(Options.configIsMaintenance, state) }

    fun setBottomBannerVisibility(state: Boolean) { Paper.book().write(Options.configBottomBannerVisibility, state) }

    fun getBottomBannerVisibility(): Boolean = Paper.book().read(Options.configBottomBannerVisibility, true)

    fun setFirstVersion(firstVersion: Int) { Paper.book().write(Options.version, firstVersion) }

    /**
     * Falls back to the running build's VERSION_CODE when setFirstVersion has never been called.
     */
    fun getFirstVersion(): Int = Paper.book().read(Options.version, BuildConfig.VERSION_CODE)

    fun setComCategories(list: ArrayList<ComCatsMainModel>) { Paper.book().write(comCatsData, list) }

    fun getComCatList(): ArrayList<ComCatsMainModel> = Paper.book().read(comCatsData, arrayListOf())

    fun setIrCategories(list: ArrayList<IrCatsMainModel>) { Paper.book().write(irCatsData, list) }

    fun getIrCatList(): ArrayList<IrCatsMainModel> = Paper.book().read(irCatsData, arrayListOf())

    fun setIrTabsSize(size: Int) { Paper.book().write(irTabsSize, size) }

    /**
     * Defaults to 10 tabs. getDefaultTabPosition derives its own default from this value.
     */
    fun getIrTabsSize(): Int = Paper.book().read(irTabsSize, 10)

    fun setIrTabsIdList(list: ArrayList<String>) { Paper.book().write(irTabsIdList, list) }

    fun getIrTabsIdList(): ArrayList<String> = Paper.book().read(irTabsIdList, arrayListOf())

    fun getSliderTimer(): Timer {
        // Creates a new Timer whenever none is held, including after stopSliderTimer. A cancelled
        // java.util.Timer cannot schedule tasks again, which is why a new one is needed.
        sliderTimer ?: run { sliderTimer = Timer() }
        return sliderTimer!!
    }

    fun stopSliderTimer() {
        sliderTimer?.cancel()
        sliderTimer = null
    }

    fun getSliderUrl(serviceId: String): String {
        return "http://media-server.example/Service/SlideShow/Get/v-1/$serviceId" + "/0/6"
    }

    fun setMenuCategoryList(menuList: ArrayList<MenuModel>) { Paper.book().write(menuCatList, menuList) }

    fun getMenuCategoryList(): ArrayList<MenuModel> = Paper.book().read(menuCatList, arrayListOf())

    /**
     * Removing the keys makes the getters return their defaults again: size 14, iransans.ttf, day
     * mode true and background #fff.
     */
    fun resetSetting() {
        Paper.book().delete(fontSize)
        Paper.book().delete(fontName)
        Paper.book().delete(isDayMode)
        Paper.book().delete(backgroundColor)
    }

    /**
     * Steps by one around the default of 14 with no upper or lower limit.
     */
    fun increaseFontSize() {
        Paper.book().write(fontSize, Paper.book().read(Options.fontSize, 14).plus(1))
    }

    fun decreaseFontSize() {
        Paper.book().write(fontSize, Paper.book().read(Options.fontSize, 14).minus(1))
    }

    fun getFontSize(): Float = Paper.book().read(Options.fontSize, 14).toFloat()

    /**
     * Night mode always gives #303030. In day mode a stored colour starting with "#3" is replaced
     * by #fff, and any other stored colour is returned as is. For example, stored "#3a3a3a" gives
     * #fff by day, while stored "#f5f5dc" comes back unchanged.
     */
    private fun getBackgroundColor(): String {
        val color = Paper.book().read(Options.backgroundColor, "#fff")

        if (color.startsWith("#3")) return if (isDayMode()) "#fff" else {
            return "#303030"
        }
        return if (isDayMode()) Paper.book().read(backgroundColor, "#fff") else "#303030"
    }

    fun setBackgroundColor(colorCode: String) {
        Paper.book().write(Options.backgroundColor, colorCode)
    }

    fun getFontName(): String = Paper.book().read(fontName, "iransans.ttf")

    fun setIransans() {
        Paper.book().write(fontName, "iransans.ttf")
    }

    fun setIranyekan() {
        Paper.book().write(fontName, "iranyekan.ttf")
    }

    private fun getWebViewColorSet(): String {
        return " color: " + (if (isDayMode()) "#000" else "#fff") + "; background-color: " + getBackgroundColor() + "; "
    }

    /**
     * When news is null or lacks record_id, title or hits, this returns the empty string.
     * Otherwise the body's purple colour and 10px padding are rewritten. The page then uses the
     * stored font, a size one above getFontSize (15px at the default 14), the theme colours, the
     * title, the id, the formatted pdate and the hit count.
     */
    fun getBody(news: NewsBodyModel?): String {
        var body: String? = ""
        if (news?.record_id != null && news.title != null && news.hits != null) {
            body = news.body
            body = body?.replace("rgb(128, 0, 128)", "rgb(1, 188, 213)")
            body = body?.replace("color: #800080", "color: #01bcd5")
            body = body?.replace("padding: 10px", "padding: 0px")
            body = htmlFontFaceStart + getFontName() + htmlFontSizeStart + (getFontSize() + 1) + htmlFontSizeUnit + getWebViewColorSet() + htmlStylesAndTitleStart + news.title + htmlNewsIdLabel + news.record_id + htmlDateCell + formatDate(news.pdate!!) + htmlHitsLabel + news.hits + htmlBodyStart + body + htmlEndAndScripts
        }
        return body!!
    }

    fun getUserName(): String = Paper.book().read(userName, "")

    fun setUserName(name: String) { Paper.book().write(Options.userName, name) }

    fun isNotificationEnable(): Boolean = Paper.book().read(notificationEnabled, true)

    fun toggleEnableNotification() {
        Paper.book().write(notificationEnabled, !Paper.book().read(notificationEnabled, true))
    }

    fun setSpecialNews(model: NewsItemModel) { Paper.book().write(specialNews, model) }

    fun getSpecialNews(): NewsItemModel? {
        return try {
            // Any failure while reading, such as data that cannot be deserialized into
            // NewsItemModel, is turned into null, the same as when nothing is stored.
            Paper.book().read(specialNews, null)
        } catch (e: Exception) {
            null
        }
    }

    fun deleteSpecialNews() = Paper.book().delete(specialNews)

    fun putInFavs(item: FavModel) {
        // Keyed by record_id, so saving the same record again replaces the earlier entry.
        Paper.book(favs).write(item.record_id, item)
    }

    fun removeFromFavs(id: String) {
        Paper.book(favs).delete(id)
    }

    fun clearFavs() {
        // Destroys the whole FAV book and so removes every favourite in one call.
        Paper.book(favs).destroy()
    }

    fun containsInFavs(id: String): Boolean {
        return Paper.book(favs).contains(id)
    }

    /**
     * Reads each key of the FAV book back as a FavModel, in the order Paper returns its keys.
     */
    fun getFavList(): ArrayList<FavModel> {
        val ids = Paper.book(favs).allKeys
        val list = arrayListOf<FavModel>()
        for (id in ids) {
            list.add(Paper.book(favs).read(id))
        }
        return list
    }

    /**
     * With count 20 and gap 10 this returns true, and with count 21 it returns false. Without
     * stored values, count 1 and gap 10 give false. An inactive or missing config for position 9
     * always gives false. The stored gap must be nonzero because it is used with %.
     */
    fun timeToShowFullAd(): Boolean {
        // 9 is the ad position id of the full-screen ad
        getAdConfig(9)?.let { config ->
            if (config.active) {
                val count = Paper.book().read(counter, 1)
                val gap = Paper.book().read(counterGap, 10)
                return (count % gap == 0)
            }
        }
        return false
    }

    fun setNewsCounterGap(gap: Int) {
        Paper.book().write(counterGap, gap)
    }

    fun putToSeenList(id: String) {
        // The stored value true is only a marker. Membership is checked through contains and the
        // key list.
        Paper.book(seenList).write(id, true)
    }

    fun isSeen(id: String): Boolean {
        return Paper.book(seenList).contains(id)
    }

    fun getSeenList(): ArrayList<String> = ArrayList(Paper.book(seenList).allKeys)

    fun removeFromSeenList(id: String) {
        Paper.book(seenList).delete(id)
    }

    fun getFavSortType(): Int = Paper.book().read(Options.favSort, 0)

    fun setFavSortType(id: Int) {
        Paper.book().write(Options.favSort, id)
    }

    /**
     * Uses day of year with the default -15, so the first check has the range -15..0 and returns
     * true. After setLastConfigDay on day 100, it returns false for days 100 to 115 and true from
     * day 116.
     */
    fun isTimeToConfig(): Boolean {
        val now = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val lastDay = Paper.book().read(lastConfigDay, -15)

        return !(now in lastDay..(lastDay + 15))
    }

    fun setLastConfigDay() {
        Paper.book().write(lastConfigDay, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
    }

    fun isRated(): Boolean = Paper.book().read(Options.isRated, false)

    fun setRated() { Paper.book().write(Options.isRated, true) }

    fun setTourStep(step: Int) { Paper.book().write(Options.tourStep, step) }

    fun getTourStep(): Int = Paper.book().read(Options.tourStep, 0)

    fun setDefaultTabPosition(pos: Int) { Paper.book().write(Options.defaultTabPos, pos) }

    /**
     * With nothing stored, the default is getIrTabsSize() - 4, which is 6 for the default of 10
     * tabs.
     */
    fun getDefaultTabPosition(): Int = Paper.book().read(Options.defaultTabPos, Options.getIrTabsSize() - 4)

    private fun formatDate(date: String): String {
        // The offsets fit a compact digit string "YYYYMMDDhhmmss". The inserts give "YYYY/MM/DD -
        // hh:mmss", and delete(18, 20) removes the seconds, leaving "YYYY/MM/DD - hh:mm".
        return StringBuilder(date).insert(4, '/').insert(7, '/').insert(10, " - ").insert(15, ':').delete(18, 20).toString()
    }

    fun isLoggedIn(): Boolean = Paper.book().read(Options.isLoggedIn, false)

    fun setLoggedIn(state: Boolean) { Paper.book().write(Options.isLoggedIn, state) }

    fun setUserToken(token: String) { Paper.book().write(Options.userToken, token) }

    fun getUserToken(): String = Paper.book().read(Options.userToken, "")

    fun getMarketUrl(packageName:String) = "https://play.google.com/store/apps/details?id=$packageName"

    /**
     * Targets the Play Store app through its package name, so the market: URI opens there rather
     * than in another handler.
     */
    fun getMarketIntent(packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageName"))
            .setPackage("com.android.vending")
    }

    /**
     * Builds the same intent as getMarketIntent, with the action set through setAction.
     */
    fun getMarketRatingIntent(packageName: String): Intent {
        return Intent()
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageName"))
            .setPackage("com.android.vending")
    }

    fun getMarketFirebaseTopic() = "AppAndroidGoogle"

    fun getShareText(id: String, title: String): String {
        return "اخبار نمونه : \n$title\nhttp://www.news-portal-ir.example/fa/news/$id\n\n" +
                "دانلود اپلیکیشن اخبار نمونه از لینک زیر:\nhttp://short-link.example/app-landing/"
    }

    /**
     * Drops the first top-level category and the first entry of each category's group list. This
     * changes only the list returned by getComCatList here and writes nothing back.
     */
    fun getCatsDialogTotalList(): ArrayList<ComCatsMainModel> {
        val categories = getComCatList()
        categories.removeAt(0)
        categories.forEach {
            it.group?.removeAt(0)
        }
        return categories
    }

    fun saveRatedId(id: String) {
        Paper.book(comRatedIds).write(id, true)
    }

    fun containsInRatedIds(id: String): Boolean {
        return Paper.book(comRatedIds).contains(id)
    }

    fun saveCommentedId(id: String, date: String) {
        // Keeps the date string given for each commented id, and getCommentedIdDate reads it back.
        // containsInCommentedIds tells whether an id has an entry.
        Paper.book(comCommentedIds).write(id, date)
    }

    fun containsInCommentedIds(id: String): Boolean {
        return Paper.book(comCommentedIds).contains(id)
    }

    fun getCommentedIdDate(id: String): String {
        return Paper.book(comCommentedIds).read(id)
    }

    fun stringToRequestBody(value: String): RequestBody {
        // Wraps a plain string as a text/plain OkHttp body.
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * Returns null when no config has been stored for that position id.
     */
    fun getAdConfig(adPositionId: Int): AdConfig? = Paper.book(Options.ad).read(adPositionId.toString(), null)

    /**
     * Writes each config under its position id. Ids already stored but absent from the new list
     * keep their old configs.
     */
    fun setAdConfig(configs: List<AdConfig>) = configs.forEach {
        Paper.book(Options.ad).write(it.adPositionId.toString(), it)
    }

    fun getAdConfigVersion(): Int = Paper.book().read(Options.adConfigVersion, 0)

    fun setAdConfigVersion(version: Int) { Paper.book().write(Options.adConfigVersion, version) }
}
