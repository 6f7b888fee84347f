/*
 * Gives the launcher the interstitial ad unit id and the analytics tracking id, both taken from
 * GameConfig; the ad id is the one for the interstitial type and the ADMOB network constant.
 */
package net.melmelor.ortalion.zulionerzy;

import net.melmelor.ortalion.engine.android.LauncherConfig;
import net.melmelor.ortalion.zulionerzy.f.AdNetwork;
import net.melmelor.ortalion.zulionerzy.f.AdType;
import net.melmelor.ortalion.zulionerzy.f.GameConfig;

final class AndroidConfig extends LauncherConfig {
	final ZulionerzyAndroidEdition edition;

	AndroidConfig(ZulionerzyAndroidEdition edition) {
		this.edition = edition;
	}

	@Override
	public final String getInterstitialAdUnitId()
	{
		return GameConfig.adUnitId(AdType.INTERSTITIAL, AdNetwork.ADMOB);
	}
	
	@Override
	public final String getTrackingId() {
		return GameConfig.analyticsId();
	}
}
