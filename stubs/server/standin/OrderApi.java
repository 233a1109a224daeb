/* The stand-in backend's calls for order lists, details, tracking, state changes and reviews (see StandIn). */
package standin;

public class OrderApi {
	static void register(StandIn s) {
	}
}
