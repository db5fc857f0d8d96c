/*
 * Shows one News item passed in the launching intent under "SelectedNews": its photo loaded
 * through Coil, its title, its formatted date and its body text. Alongside the article it loads
 * two banner ads, a native ad and two interstitial ads, each held in a lateinit field. onCreate
 * must run before onBackPressed or onDestroy, since both read these fields. Back navigation, from
 * the system button or the toolbar's up arrow, shows the exit interstitial if it has loaded
 * instead of closing at once.
 */
package com.mirator.shongbad

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.nativead.DetailsNativeAdListener
import app.nativead.InterstitialDismissListener
import app.nativead.InterstitialLoadListener
import app.nativead.OpenImageViewerAction
import app.nativead.ViewUtils
import coil.Coil
import coil.request.ImageRequest
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdRequest
import com.google.android.material.appbar.MaterialToolbar
import com.mirator.shongbad.models.News

class DetailsActivity : AppCompatActivity() {
    lateinit var news: News

    lateinit var adView: AdView
    lateinit var nativeAd: NativeAd
    lateinit var interstitialAd: InterstitialAd
    /**
     * A separate object from interstitialAd with the same placement string, reporting to
     * InterstitialDismissListener; it is shown only from onBackPressed.
     */
    lateinit var exitInterstitialAd: InterstitialAd

    /**
     * When the exit ad is ready the activity stays open and only the ad is shown; otherwise the
     * default back handling closes the activity.
     */
    override fun onBackPressed() {
        if (exitInterstitialAd.isAdLoaded) {
            exitInterstitialAd.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        val detailsToolbar: MaterialToolbar = findViewById(R.id.detailsToolbar)
        setSupportActionBar(detailsToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(resources.getDrawable(R.drawable.icon_back, theme))

        // A missing extra makes the !! throw here, so the rest of onCreate never sees an unset
        // news.
        news = intent.getParcelableExtra("SelectedNews")!!

        // This banner is built in code and must be added to detailsBannerAd before loading, while
        // the second banner below already exists in the layout.
        adView = AdView(
            this,
            getString(R.string.fb_banner_ad),
            AdSize.BANNER_HEIGHT_50
        )

        val detailsBannerAd = findViewById<LinearLayout>(R.id.detailsBannerAd)

        detailsBannerAd.addView(adView)
        adView.loadAd()

        findViewById<com.google.android.gms.ads.AdView>(R.id.detailsAdMobBannerAd).loadAd(AdRequest.Builder().build())

        nativeAd = NativeAd(this, getString(R.string.fb_native_ad))
        // Load results go to DetailsNativeAdListener, which is given this activity.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(DetailsNativeAdListener(this)).build())

        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad))
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(InterstitialLoadListener(this)).build())

        exitInterstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad))
        exitInterstitialAd.loadAd(exitInterstitialAd.buildLoadAdConfig().withAdListener(InterstitialDismissListener(this)).build())

        if (news != null) {
            val detailsImageViewer = findViewById<ImageView>(R.id.detailsImageViewer)
            // The request is enqueued, not awaited, so the text below is set before the photo
            // arrives and Coil fills the view later.
            Coil.imageLoader(detailsImageViewer.context).enqueue(
                ImageRequest.Builder(detailsImageViewer.context)
                    .data(news.photoUrl)
                    .target(detailsImageViewer)
                    .build()
            )
            findViewById<TextView>(R.id.detailsNewsTitle).text = news.title
            findViewById<TextView>(R.id.detailsNewsDate).text = ViewUtils.formatDate(news.postDate)
            findViewById<TextView>(R.id.detailsNewsContent).text = news.news

            // Taps on the article photo go to OpenImageViewerAction.
            ViewUtils.setClickAction(findViewById<AppCompatImageView>(R.id.detailsImageViewer), OpenImageViewerAction(this))
        }
    }

    override fun onDestroy() {
        // The ads hold this activity, so they are released with it.
        adView.destroy()
        nativeAd.destroy()
        interstitialAd.destroy()
        exitInterstitialAd.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate goes through onBackPressed, so it also shows the
            // exit ad when that ad is loaded.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
