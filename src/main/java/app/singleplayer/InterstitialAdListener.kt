package app.singleplayer

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel

/**
 * The game screens' interstitial listener: a new ad is loaded as soon as one closes, so a later
 * showAd can find isReady true.
 */
class InterstitialAdListener(private val reloadAd: () -> Unit) : MaxAdListener {

    constructor(viewModel: SinglePlayerGameScreenViewModel) : this({ viewModel.interstitialAd.loadAd() })

    /**
     * The multiplayer interstitial may be null, and then closing an ad reloads nothing.
     */
    constructor(viewModel: MultiplayerGameScreenViewModel) : this({ viewModel.interstitialAd?.loadAd() })

    override fun onAdLoaded(ad: MaxAd) {
        //ad loaded
    }

    override fun onAdDisplayed(ad: MaxAd) {
        //ad displayed
    }

    override fun onAdHidden(ad: MaxAd) {
        reloadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        //ad clicked
    }

    /**
     * Failures trigger no reload. Only onAdHidden calls reloadAd, so after a failed load nothing
     * here loads another ad.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        //ad failed
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        //ad display failed
    }
}
