/*
 * Callback that GameShopList runs half a second after its back button is pressed.
 */
package hll.dgs.view;

public interface ShopHandler {
	public void handler();
}
