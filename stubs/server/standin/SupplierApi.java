/* The stand-in backend's calls for the supplier's credit score, shelf statistics, bids, deal records, products and orders (see StandIn). */
package standin;

public class SupplierApi {
	static void register(StandIn s) {
	}
}
