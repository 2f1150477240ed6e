package work.minamirnd.cpt.api.sync;

/**
 * Sends the queued rows to the sync server in the background.
 */
public class SyncThread extends Thread {

	public SyncThread() {
		super();
	}

}
