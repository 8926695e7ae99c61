package ir.pridevia.app

import android.app.Application
import android.content.Context
import android.util.Log

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import io.paperdb.Paper

import ir.pridevia.app.data.ApiClient
import ir.pridevia.app.data.model.news.NewsItemModel
import ir.pridevia.app.di.component.DaggerFavIconsComponent
import ir.pridevia.app.di.component.DaggerResourcesComponent
import ir.pridevia.app.di.component.FavIconsComponent
import ir.pridevia.app.di.component.ResourcesComponent
import ir.pridevia.app.di.module.FavIconsModule
import ir.pridevia.app.di.module.ResourcesModule

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Options reads Paper as soon as it is first used, so Paper comes first.
        Paper.init(this)
        // Set before any screen exists, so ApiClient always has a context when a request is built.
        ApiClient.context = this
        // Built here, before any activity runs; reading the lateinit property earlier throws
        // UninitializedPropertyAccessException.
        favIconsComponent = DaggerFavIconsComponent.builder().favIconsModule(FavIconsModule(this)).build()
        // Pushes (alerts, special news, remote config) are sent to this topic.
        FirebaseApp.initializeApp(this)
        // Needs the FirebaseApp initialized on the line above.
        FirebaseMessaging.getInstance().subscribeToTopic(Options.getMarketFirebaseTopic())
    }

    companion object {
        lateinit var favIconsComponent: FavIconsComponent
            private set

        /**
         * Per process: a new process starts true again.
         */
        var isFirstLaunch = true

        private var styleId = 0

        /**
         * Chosen once and kept until destroyResourceId, so every screen of a session shares one
         * theme even when auto theme crosses from day to night.
         */
        val styleResourceId: Int
            get() {
                // 0 marks "not chosen yet", since resource ids are never 0. Auto theme goes by the
                // time of day; otherwise the saved day/night choice decides.
                if (styleId == 0) styleId = if (if (Options.isAutoTheme()) Options.isNowDay() else Options.isDayMode()) R.style.AppTheme else R.style.AppThemeNight
                return styleId
            }

        /**
         * The next read of styleResourceId chooses the theme again from the current options.
         */
        fun destroyResourceId() {
            styleId = 0
        }

        /**
         * Built from the given activity's theme, so the ids follow the theme it was started with.
         */
        fun getResourcesComponent(ctx: Context): ResourcesComponent = DaggerResourcesComponent.builder().resourcesModule(ResourcesModule(ctx)).build()

        /**
         * Read from Options on every access, never cached here.
         */
        val specialNews: NewsItemModel?
            get() = Options.getSpecialNews()

        /**
         * Only logs; nothing is sent anywhere.
         */
        fun countEvent(name: String, params: Map<String, String> = emptyMap()) {
            Log.i("Event", "$name $params")
        }

        fun getMp4Regex() = Regex("https?://[^\"'\\s<>]+?\\.mp4")

        // The sepehr player's embed, a second copy of a video the body also links as mp4.
        fun getSepehrRegex() = Regex("<iframe[^>]*sepehr[^>]*>.*?</iframe>", RegexOption.DOT_MATCHES_ALL)

        // The element holding one video, replaced by a player image.
        fun getImgContainerRegex() = Regex("<video[^>]*>.*?</video>", RegexOption.DOT_MATCHES_ALL)

        // Up to, not including, the closing quote: callers append the quote themselves.
        fun getImageUrlRegex() = Regex("https?://[^\"'\\s<>]+?\\.(jpe?g|png|gif)(?=\")", RegexOption.IGNORE_CASE)
    }
}
