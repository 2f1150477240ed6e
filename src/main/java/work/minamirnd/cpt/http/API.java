/*
 * Wraps one HTTP connection; the string constructor or openConnection parses the URL and stores
 * both URL and connection in public fields.
 */
package work.minamirnd.cpt.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class API {
    public URL url = null;
    public HttpURLConnection con = null;

    // Constructor
    public API() {
    }

    public API(String urlString) throws IOException {
        openConnection(urlString);
    }

    // this method initializes the URL connection instance
    public HttpURLConnection openConnection(String urlString) throws IOException {
        url = new URL(urlString);
        // Throws ClassCastException for URLs whose protocol does not yield an HttpURLConnection.
        con = (HttpURLConnection) url.openConnection();
        return con;
    }
}
