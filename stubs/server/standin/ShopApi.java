/* The stand-in backend's calls for product details, stock, follows, the cart and checkout (see StandIn). */
package standin;

public class ShopApi {
	static void register(StandIn s) {
	}
}
