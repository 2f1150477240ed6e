package work.minamirnd.cpt.api.sync;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.Level;
import org.javalite.common.JsonHelper;

import work.minamirnd.cpt.db.CPTSession;
import work.minamirnd.cpt.db.cptentity.ClientKey;
import work.minamirnd.cpt.http.API;
import work.minamirnd.cpt.main.CPTApplication;

/**
 * Sends the queued rows to the sync server in the background.
 */
public class SyncThread extends Thread {

	/**
	 * The settings file (properties/sync.properties) and its keys; a system property of the same
	 * name wins.
	 */
	public static String SETTINGS = "sync";
	/**
	 * The sync server address; setting reads it once when the thread starts.
	 */
	public static String SYNC_URL = "syncUrl";
	/**
	 * In seconds; run multiplies it by 1000.
	 */
	public static String SYNC_INTERVAL = "syncInterval";
	/**
	 * The request header that carries this installation's key.
	 */
	public static String CLIENT_KEY_HEADER = "Client-Key";

	private Object clientKeyId;
	private String clientKey;

	/**
	 * Runs where SyncQueue.prepare ran and keeps the key, so the thread never reads the shared
	 * CPTApplication.clientkey that the event thread saves.
	 */
	public SyncThread() {
		super();
		// CPTApplication.clientkey must already be set by SyncQueue.prepare, or these reads fail.
		clientKeyId = CPTApplication.clientkey.getId();
		clientKey = CPTApplication.clientkey.getString(ClientKey.KEY);
	}

	/**
	 * On its own connection, sends the queue, waits the interval and queues the rows changed since
	 * LAST_SYNC_AT again, until interrupted. A server that is down or refuses is logged and the
	 * rows go in the next round; any other failure ends the sync and the program goes on.
	 */
	@Override
	public void run() {
		// ActiveJDBC binds connections to a thread, so this thread opens its own connection and
		// closes it in finally.
		CPTSession.asyncOpen();
		try {
			String url = setting(SYNC_URL);
			// 300 becomes 300000 ms. A missing or non-numeric value throws and ends the sync
			// before any send.
			long interval = Long.parseLong(setting(SYNC_INTERVAL)) * 1000;
			while (true) {
				try {
					// The first round sends what SyncQueue.prepare queued.
					send(url);
				} catch (IOException ex) {
					CPTApplication.warningLog("Sync failed, tried again next round: " + ex);
				}
				// Interrupting the thread makes sleep throw InterruptedException, which ends the
				// loop.
				sleep(interval);
				// The key is read again so the next fill starts from the last LAST_SYNC_AT that
				// send saved.
				ClientKey key = ClientKey.findById(clientKeyId);
				SyncQueue.fill(key.getTimestamp(ClientKey.LAST_SYNC_AT));
			}
		} catch (InterruptedException ex) {
			CPTApplication.infoLog("Sync stopped");
		} catch (Exception ex) {
			CPTApplication.log(Level.ERROR, "Sync stopped: " + ex.getMessage(), ex);
		} finally {
			CPTSession.asyncClose();
		}
	}

	private static String setting(String key) throws IOException {
		// A system property of the same name wins over the settings file value.
		return System.getProperty(key, CPTApplication.getController().getProperty(SETTINGS, key));
	}

	/**
	 * Posts the queued rows as JSON with the client key and advances LAST_SYNC_AT when the server
	 * answers 200.
	 */
	private void send(String url) throws IOException {
		// With nothing queued, no request is made and LAST_SYNC_AT stays as it is.
		if (SyncQueue.rows.isEmpty()) {
			return;
		}
		API api = new API(url);
		api.con.setRequestMethod("POST");
		api.con.setDoOutput(true);
		api.con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		api.con.setRequestProperty(CLIENT_KEY_HEADER, clientKey);
		try (OutputStream out = api.con.getOutputStream()) {
			// The body maps each table name to its changed rows.
			out.write(JsonHelper.toJsonString(SyncQueue.rows).getBytes(StandardCharsets.UTF_8));
		}
		// A server that cannot be reached throws IOException here, and run logs it.
		int status = api.con.getResponseCode();
		api.con.disconnect();
		if (status != HttpURLConnection.HTTP_OK) {
			throw new IOException("The sync server answered " + status);
		}
		// LAST_SYNC_AT moves only after a 200, so a failed round sends the same rows again.
		ClientKey key = ClientKey.findById(clientKeyId);
		key.set(ClientKey.LAST_SYNC_AT, SyncQueue.newest);
		key.saveIt();
		CPTApplication.infoLog("Synced up to " + SyncQueue.newest);
	}

}
