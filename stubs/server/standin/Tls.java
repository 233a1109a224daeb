/*
 * The stand-in's https side (see StandIn): with https.proxyHost/Port pointing here, the JDK asks
 * this front to CONNECT host:443; it answers and pipes the bytes to an HttpsServer of its own that
 * serves the same calls. Its certificate, for the https hosts that the app names, is made with
 * keytool once a run in a temporary keystore, which useAsProxy makes the run trust.
 */
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

class Tls {
	static final String PASS = "standin";
	private final HttpsServer https;
	private final ServerSocket front;
	/** The app's side of each open tunnel, closed with the stand-in so that no call waits on a stopped one. */
	private final Set<Socket> open = ConcurrentHashMap.newKeySet();
	private volatile boolean stopped;

	Tls(HttpHandler handler) throws IOException {
		https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keyStore())) {
				ks.load(in, PASS.toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, PASS.toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		} catch (Exception e) {
			throw new IOException(e);
		}
		https.createContext("/", handler);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
		front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::accept);
		t.setDaemon(true);
		t.start();
	}

	/** The keystore of this run, made on first use (the JDK reads its trust store only once). */
	static synchronized String keyStore() throws IOException {
		String file = System.getProperty("standin.keystore");
		if (file == null) {
			file = Files.createTempDirectory("standin").resolve("standin.p12").toString();
			String keytool = System.getProperty("java.home") + "/bin/keytool";
			try {
				Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "EC", "-groupname",
						"secp256r1", "-validity", "30", "-dname", "CN=www.store.example", "-ext",
						"SAN=dns:www.store.example,dns:www.portal.example,dns:mall.shop.example,dns:shop.example",
						"-storetype", "PKCS12", "-keystore", file,
						"-storepass", PASS, "-keypass", PASS).redirectErrorStream(true)
						.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
				if (p.waitFor() != 0) {
					throw new IOException("keytool failed");
				}
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			new java.io.File(file).deleteOnExit();
			System.setProperty("standin.keystore", file);
		}
		return file;
	}

	int port() {
		return front.getLocalPort();
	}

	void stop() {
		stopped = true;
		try {
			front.close();
		} catch (IOException e) {
		}
		https.stop(0);
		for (Socket s : open) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	private void accept() {
		while (true) {
			try {
				Socket client = front.accept();
				new Thread(() -> tunnel(client)).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/* 读完 CONNECT 请求头, 答 200, 然后两个方向原样转发到 https 监听 */
	private void tunnel(Socket client) {
		try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
			open.add(c);
			if (stopped) {
				return;
			}
			InputStream in = c.getInputStream();
			StringBuilder head = new StringBuilder();
			for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0;) {
				head.append((char) b);
			}
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread up = new Thread(() -> pipe(in, server));
			up.start();
			pipe(server.getInputStream(), c);
			up.join();
		} catch (IOException | InterruptedException e) {
		} finally {
			open.remove(client);
		}
	}

	private static void pipe(InputStream in, Socket to) {
		try {
			in.transferTo(to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException e) {
		}
	}
}
