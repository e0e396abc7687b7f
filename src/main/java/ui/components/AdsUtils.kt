/*
 * Provides two ad helpers. The first is a Compose banner that hosts an AppLovin MaxAdView inside
 * an AndroidView. The second loads a Google Mobile Ads interstitial and shows it as soon as
 * loading finishes. The banner view is created once per composition and starts loading when the
 * AndroidView factory runs. Each interstitial call makes a fresh request, and the ad is not kept
 * afterwards.
 */
package ui.components

import android.app.Activity
import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

@Composable
fun ApplovinBannerAd(
    modifier: Modifier = Modifier,
    adUnitId: String = "YOUR_AD_UNIT_ID",
) {
    val context = LocalContext.current
    // Screens wider than 600dp get a 90dp slot and others get 50dp, so a 411dp-wide phone uses
    // 50dp.
    val isTablet = LocalConfiguration.current.screenWidthDp > 600
    // remember keeps the same MaxAdView across recompositions, so the ad is not recreated or
    // reloaded on each redraw.
    val adView = remember { MaxAdView(adUnitId, context) }

    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = modifier
            .fillMaxWidth()
            .height(if (isTablet) 90.dp else 50.dp)
            .animateContentSize()
    ) {
        AndroidView(
            factory = { adView.apply { loadAd() } },
            // Leaving the screen destroys the banner, so it and its context are not kept.
            onRelease = { it.destroy() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        )
    }
}

fun showInterstitialAd(
    context: Activity,
    unitId: String
) {
    val adRequest = AdRequest.Builder().build()
    // Failures are only logged. On success the ad is shown on the same Activity that was passed
    // in.
    InterstitialAd.load(context, unitId, adRequest,
        object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e("Interstitial Ad", adError.message)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                ad.show(context)
            }
        })
}
