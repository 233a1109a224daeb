/* The stand-in backend's calls for product lists, search, zones, supplier zones, credit notices, articles and the hotline page (see StandIn). */
package standin;

public class BrowseApi {
	static void register(StandIn s) {
	}
}
