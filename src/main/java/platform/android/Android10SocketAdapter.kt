/*
 * Configures TLS sockets through Android's SSLSockets API on Android 10 (API Q) and later. It
 * reports which sockets and SDK levels it handles, enables session tickets and ALPN protocol names
 * before the handshake, and reads back the negotiated protocol afterwards.
 */
package platform.android

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import http.Protocol

class Android10SocketAdapter : SocketAdapter {

    override fun isSocketSupported(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun isSdkSupported(): Boolean =
        platform.Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = platform.Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Callers see any rejected setting as an IOException, with the original exception kept
            // as the cause.
            throw IOException("Android internal error", e)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty name and null both mean no protocol was negotiated.
        return when (val protocol = sslSocket.applicationProtocol) {
            "", null -> null
            else -> protocol
        }
    }
}
