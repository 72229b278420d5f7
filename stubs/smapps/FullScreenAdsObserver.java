/*
 * Stand-in for the ad network's SDK (package smapps), which no registry serves: it shows no ads
 * and hands control straight back to the game.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
