/*
 * Starts the two stand-in servers, ContentApiServer and SignInServer, on 127.0.0.1 at the ports of
 * the app's settings api_base_url and auth_base_url: once per JVM for the tests (ensureStarted),
 * or from the command line (main).
 */
package server;

import java.io.IOException;

public final class Servers {

    /** The port of the setting api_base_url. */
    public static final int CONTENT_PORT = 8765;
    /** The port of the setting auth_base_url. */
    public static final int SIGN_IN_PORT = 8766;

    /**
     * Each Robolectric sandbox loads this class anew, so the running pair is marked JVM-wide by
     * its stop action: another loader's pair is stopped to free the ports before this one starts.
     */
    private static final String RUNNING = "server.Servers.running";
    private static final Runnable STOP = Servers::stopAll;

    private static ContentApiServer content;
    private static SignInServer signIn;

    private Servers() { }

    public static synchronized void ensureStarted() throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (running == STOP) {
            return;
        }
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        content = new ContentApiServer();
        signIn = new SignInServer();
        content.start(CONTENT_PORT);
        signIn.start(SIGN_IN_PORT);
        System.getProperties().put(RUNNING, STOP);
    }

    public static ContentApiServer content() {
        return content;
    }

    public static SignInServer signIn() {
        return signIn;
    }

    private static synchronized void stopAll() {
        content.stop();
        signIn.stop();
        System.getProperties().remove(RUNNING);
    }

    public static void main(String[] args) throws IOException {
        ensureStarted();
        System.out.println("Content API on http://127.0.0.1:" + CONTENT_PORT + "/, sign-in API on http://127.0.0.1:" + SIGN_IN_PORT + "/");
    }
}
