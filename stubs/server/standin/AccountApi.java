/* The stand-in backend's calls for addresses, invoices and the area pickers (see StandIn). */
package standin;

public class AccountApi {
	static void register(StandIn s) {
	}
}
