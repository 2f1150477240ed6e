package work.minamirnd.cpt.api.sync;

/**
 * The rows waiting to be sent to the sync server.
 */
public class SyncQueue {

	public static void prepare() {
	}

}
