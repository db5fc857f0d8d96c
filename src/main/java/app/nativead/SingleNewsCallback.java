/*
 * On a good response, creates banner, native and interstitial ads on the viewer and starts their
 * loads. It then fills the image, title, date and text views from the News and makes the image
 * open ImageOpenAction. Each ad object is stored on a viewer field before its load starts, and
 * InterstitialShowListener depends on that when it reads interstitialAd back. A failed call, an
 * error status or a null body each end with the same short toast and an unfilled screen.
 */
package app.nativead;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mirator.shongbad.R;
import com.mirator.shongbad.SingleNewsViewer;
import com.mirator.shongbad.models.News;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that fills SingleNewsViewer with one News item. Both outcomes dismiss the
 * viewer's dialog before anything else.
 */
public final class SingleNewsCallback implements Callback<News> {
    public final SingleNewsViewer viewer;

    public SingleNewsCallback(SingleNewsViewer singleNewsViewer) {
        this.viewer = singleNewsViewer;
    }

    @Override
    public void onFailure(Call<News> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // If the viewer's dialog is still unset, Kotlin's UninitializedPropertyAccessException is
        // thrown here and no toast appears. The dialog must therefore exist before the call is
        // enqueued.
        KProgressHUD dialog = this.viewer.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.dismiss();
        // A network or conversion failure ends the same way as an empty response: one short toast
        // and no content.
        Toast.makeText(this.viewer, "No News Found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<News> call, Response<News> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Same dialog rule as onFailure. The dialog is dismissed first, so the progress indicator
        // goes away whatever happens next.
        KProgressHUD dialog = this.viewer.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.dismiss();
        // An HTTP status outside 200 to 299 or a null body both count as no news. Only a
        // successful response with a body reaches the layout code.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this.viewer, "No News Found", Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(response.body(), "response.body()!!");
        News news = response.body();
        SingleNewsViewer singleNewsViewer = this.viewer;
        Objects.requireNonNull(singleNewsViewer);
        // The banner is stored on the viewer before it is added to snvBannerAd, then read back
        // from that field.
        AdView adView = new AdView(singleNewsViewer, singleNewsViewer.getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
        singleNewsViewer.adView = adView;
        ((LinearLayout) singleNewsViewer.findCachedViewById(R.id.snvBannerAd)).addView(adView);
        AdView bannerAd = singleNewsViewer.adView;
        if (bannerAd != null) {
            bannerAd.loadAd();
            // An AdMob banner in singleNewsAdMobBannerAd is loaded with a default request
            // alongside the first banner.
            com.google.android.gms.ads.AdView adMobBannerAd = (com.google.android.gms.ads.AdView) singleNewsViewer.findCachedViewById(R.id.singleNewsAdMobBannerAd);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adMobBannerAd.loadAd(adRequestBuilder.build());
            String nativeAdId = singleNewsViewer.getString(R.string.fb_native_ad);
            NativeAd nativeAd = new NativeAd(singleNewsViewer, nativeAdId);
            // Stored on the viewer before loadAd starts, so the field is already set by the time
            // any load callback runs.
            singleNewsViewer.nativeAd = nativeAd;
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new SingleNewsNativeAdListener(singleNewsViewer)).build());
            String interstitialAdId = singleNewsViewer.getString(R.string.fb_interstitial_ad);
            InterstitialAd interstitialAd = new InterstitialAd(singleNewsViewer, interstitialAdId);
            // InterstitialShowListener shows viewer.interstitialAd on load, so this assignment
            // must come before loadAd or the listener throws.
            singleNewsViewer.interstitialAd = interstitialAd;
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialShowListener(singleNewsViewer)).build());
            // A second interstitial built from the same fb_interstitial_ad id. Its listener acts
            // only on dismissal, when it restarts at StartingActivity.
            String exitInterstitialAdId = singleNewsViewer.getString(R.string.fb_interstitial_ad);
            InterstitialAd exitInterstitialAd = new InterstitialAd(singleNewsViewer, exitInterstitialAdId);
            singleNewsViewer.exitInterstitialAd = exitInterstitialAd;
            exitInterstitialAd.loadAd(exitInterstitialAd.buildLoadAdConfig().withAdListener(new ExitInterstitialDismissListener(singleNewsViewer)).build());
            // Coil loads the photo asynchronously into snvImageViewer through the context's image
            // loader; enqueue returns at once.
            AppCompatImageView imageView = (AppCompatImageView) singleNewsViewer.findCachedViewById(R.id.snvImageViewer);
            Intrinsics.checkNotNullExpressionValue(imageView, "snvImageViewer");
            String photoUrl = news.getPhotoUrl();
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(photoUrl);
            imageRequestBuilder.target(imageView);
            imageLoader.enqueue(imageRequestBuilder.build());
            AppCompatTextView titleView = (AppCompatTextView) singleNewsViewer.findCachedViewById(R.id.snvNewsTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "snvNewsTitle");
            titleView.setText(news.getTitle());
            AppCompatTextView dateView = (AppCompatTextView) singleNewsViewer.findCachedViewById(R.id.snvNewsDate);
            Intrinsics.checkNotNullExpressionValue(dateView, "snvNewsDate");
            // postDate goes through ViewUtils.formatDate before display, while the title and text
            // are shown as received.
            dateView.setText(ViewUtils.formatDate(news.getPostDate()));
            AppCompatTextView contentView = (AppCompatTextView) singleNewsViewer.findCachedViewById(R.id.snvNewsContent);
            Intrinsics.checkNotNullExpressionValue(contentView, "snvNewsContent");
            contentView.setText(news.getNews());
            // Tapping the image opens the same photo in ImageViewerActivity through
            // ImageOpenAction.
            ViewUtils.setClickAction(imageView, new ImageOpenAction(singleNewsViewer, news));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adView");
        throw null;
    }
}
