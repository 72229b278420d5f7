/*
 * Stand-in for the ad network's SDK (package smapps), which no registry serves: it shows no ads.
 */
package smapps;

public interface AdvertisementsListner {

	void advertisementsCallBack(int i);

	void doRepaint();
}
