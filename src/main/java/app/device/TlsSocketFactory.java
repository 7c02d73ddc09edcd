/*
 * Wraps another SSLSocketFactory so that every socket it creates has its enabled protocols set to
 * the one-entry enabledProtocols array. Each createSocket overload passes its arguments unchanged
 * to the delegate and sends the result through enableTls. Cipher-suite queries go straight to the
 * delegate.
 */
package app.device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;
    /**
     * Filled from ConfigDecoder once, at class initialisation, and shared by every instance.
     */
    public static final String[] enabledProtocols = new String[]{(String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0])};

    public TlsSocketFactory(SSLSocketFactory factory) {
        this.delegate = factory;
    }

    /**
     * A socket that is not an SSLSocket is returned untouched. setEnabledProtocols throws
     * IllegalArgumentException for an unsupported protocol, and that exception reaches the
     * createSocket caller.
     */
    public static Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String str, int i) throws IOException {
        Socket s = this.delegate.createSocket(str, i);
        enableTls(s);
        return s;
    }

    @Override
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        Socket s = this.delegate.createSocket(str, i, inetAddress, i2);
        enableTls(s);
        return s;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket s = this.delegate.createSocket(inetAddress, i);
        enableTls(s);
        return s;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        Socket s = this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
        enableTls(s);
        return s;
    }

    @Override
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // This overload layers TLS over an existing socket, and z is passed through as the
        // delegate's autoClose flag.
        Socket s = this.delegate.createSocket(socket, str, i, z);
        enableTls(s);
        return s;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
