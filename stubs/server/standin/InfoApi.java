/* The stand-in backend's calls for the update check and download, the info list, feedback (see StandIn). */
package standin;

public class InfoApi {
	static void register(StandIn s) {
	}
}
