// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Wraps a SocketAdapterFactory with an implementation that will cache the SocketAdapter instance
 * provided by its wrapped SocketAdapterFactory.
 */
public final class DeferredSocketAdapter implements SocketAdapter {
  public final SocketAdapterFactory socketAdapterFactory;
  public SocketAdapter adapter;

  public DeferredSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
    this.socketAdapterFactory = socketAdapterFactory;
  }

  @Override public boolean matchesSocket(SSLSocket sslSocket) {
    return socketAdapterFactory.matches(sslSocket);
  }

  @Override public String getSelectedProtocol(SSLSocket sslSocket) {
    SocketAdapter selected;
    synchronized (this) {
      // The first matching socket creates the adapter under the lock. Later calls reuse it without
      // matching again. A non-matching socket leaves it null, so a later call can retry.
      if (adapter == null && socketAdapterFactory.matches(sslSocket)) {
        adapter = socketAdapterFactory.createAdapter(sslSocket);
      }
      selected = adapter;
    }

    // Delegation runs outside the lock. Returns null while no socket has matched.
    return (selected == null) ? null : selected.getSelectedProtocol(sslSocket);
  }

  @Override public void configureProtocols(SSLSocket sslSocket, String hostname,
      List protocolNegotiator) {
    SocketAdapter selected;
    synchronized (this) {
      if (adapter == null && socketAdapterFactory.matches(sslSocket)) {
        adapter = socketAdapterFactory.createAdapter(sslSocket);
      }
      selected = adapter;
    }

    if (selected != null) {
      selected.configureProtocols(sslSocket, hostname, protocolNegotiator);
    }
  }

  @Override public boolean isSupported() {
    return true;
  }
}
