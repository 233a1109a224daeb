/* The stand-in backend's calls for wish lists, complaints, bid projects and their item lines (see StandIn). */
package standin;

public class ProcureApi {
	static void register(StandIn s) {
	}
}
