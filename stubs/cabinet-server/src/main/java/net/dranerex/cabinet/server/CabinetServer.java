package net.dranerex.cabinet.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.dranerex.cabinet.client.api.AttributesBatch;
import net.dranerex.cabinet.client.api.Digest;
import net.dranerex.cabinet.client.api.Document;
import net.dranerex.cabinet.client.api.DocumentDetail;
import net.dranerex.cabinet.client.api.Metadata;
import net.dranerex.cabinet.client.api.ObjectFactory;
import net.dranerex.cabinet.client.api.Pageable;
import net.dranerex.cabinet.client.api.SearchByMetadata;
import net.dranerex.cabinet.client.api.UuidList;
import net.dranerex.cabinet.exceptions.BadRequestException;
import net.dranerex.cabinet.exceptions.ServiceTypedException;
import net.dranerex.cabinet.exceptions.UnauthorizedException;
import net.dranerex.cabinet.security.AuthenticationToken;
import net.dranerex.cabinet.security.AuthenticationUtils;
import net.dranerex.cabinet.security.mac.format.Base64AuthenticatedMessageFormat;
import net.dranerex.cabinet.security.mac.signature.HmacMessageAuthentication;

/**
 * Stand-in for the Cabinet REST service, which cannot be had here: an HTTP server on 127.0.0.1
 * that serves the requests the client sends, keeping the documents in memory (see CabinetStore).
 * Bodies are the JAXB types of the core namespace; a fault is its status with a body that starts
 * with the type's code. A request passes with Basic credentials equal to the configured login and
 * password, or with a SIGN_RUN_AS_AUTH header signed with the configured application key.
 * <p>
 * Run as: CabinetServer port login password [application key]; port 0 takes any free one.
 */
public final class CabinetServer implements HttpHandler {

	private static final String REST = "/rest/";
	private static final String XML = "application/xml; charset=UTF-8";
	private static final String TEXT = "text/plain; charset=UTF-8";
	private static final String SIGNED_HEADER = "SIGN_RUN_AS_AUTH";

	private final CabinetStore store = new CabinetStore();
	private final JAXBContext jaxb;
	private final String login;
	private final String password;
	private final String application;
	private final String key;
	private HttpServer server;
	private ExecutorService executor;

	private CabinetServer(String login, String password, String application, String key) throws JAXBException {
		this.jaxb = JAXBContext.newInstance(ObjectFactory.class);
		this.login = login;
		this.password = password;
		this.application = application;
		this.key = key;
	}

	/**
	 * Starts a server on 127.0.0.1. Application and key may be null, and then no signed request
	 * passes.
	 */
	public static CabinetServer start(int port, String login, String password, String application, String key)
			throws IOException, JAXBException {
		CabinetServer cabinet = new CabinetServer(login, password, application, key);
		cabinet.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		cabinet.server.createContext("/", cabinet);
		cabinet.executor = Executors.newCachedThreadPool();
		cabinet.server.setExecutor(cabinet.executor);
		cabinet.server.start();
		return cabinet;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3 && args.length != 5) {
			System.err.println("Usage: CabinetServer port login password [application key]");
			System.exit(2);
		}
		CabinetServer cabinet = start(Integer.parseInt(args[0]), args[1], args[2],
				args.length == 5 ? args[3] : null, args.length == 5 ? args[4] : null);
		System.out.println("Cabinet stand-in listening on " + cabinet.getUrl());
	}

	/**
	 * The URL to configure the client with.
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String contentType = null;
		byte[] body;
		try {
			byte[] request = exchange.getRequestBody().readAllBytes();
			String user = authenticate(exchange);
			synchronized (store) {
				Object reply = route(exchange, request, user);
				if (reply instanceof Integer) {
					status = (Integer) reply;
					body = new byte[0];
				} else if (reply instanceof byte[]) {
					body = (byte[]) reply;
				} else if (reply instanceof CabinetStore.Revision) {
					contentType = ((CabinetStore.Revision) reply).info.getContentType();
					body = ((CabinetStore.Revision) reply).data;
				} else if (reply instanceof String) {
					contentType = TEXT;
					body = ((String) reply).getBytes(StandardCharsets.UTF_8);
				} else {
					contentType = XML;
					ByteArrayOutputStream xml = new ByteArrayOutputStream();
					jaxb.createMarshaller().marshal(reply, xml);
					body = xml.toByteArray();
				}
			}
		} catch (JAXBException | XMLStreamException | IOException | RuntimeException e) {
			// A typed fault goes out with its own code; a body or parameter it cannot use is a bad
			// request, and anything else a fault of its own
			ServiceTypedException.Type type = e instanceof ServiceTypedException ? ((ServiceTypedException) e).getCode()
					: e instanceof RuntimeException && !(e instanceof IllegalArgumentException)
							? ServiceTypedException.Type.SERVER_ERROR : ServiceTypedException.Type.BAD_REQUEST;
			status = status(type);
			contentType = TEXT;
			body = type.encodeFaultReason(String.valueOf(e.getMessage())).getBytes(StandardCharsets.UTF_8);
		}
		if (contentType != null) {
			exchange.getResponseHeaders().set("Content-Type", contentType);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/**
	 * The reply: an object of the core namespace, the bytes of a zip, a content revision, a text,
	 * or a status with no body.
	 */
	private Object route(HttpExchange exchange, byte[] request, String user)
			throws JAXBException, XMLStreamException, IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String rest = path.startsWith(REST) ? path.substring(REST.length()) : "";
		boolean get = "GET".equals(method);
		boolean post = "POST".equals(method);
		String folder;

		if (post && rest.equals("documents")) {
			String uuid = store.create(read(request, Document.class), query.get("name"), user);
			String host = exchange.getRequestHeaders().getFirst("Host");
			exchange.getResponseHeaders().set("Location", "http://" + host + REST + "documents/" + uuid);
			return 201;
		}
		if (post && rest.equals("documents/listing/uuids")) {
			return store.listDocuments(read(request, UuidList.class).getUuids());
		}
		if ((folder = under(rest, "documents/listing")) != null && (get || post)) {
			return store.listDocuments(folder, depth(query), post ? read(request, SearchByMetadata.class) : null);
		}
		if (post && rest.equals("documents/batch/meta")) {
			return store.setAttributes(read(request, AttributesBatch.class), user);
		}
		if (post && rest.equals("documents/batch/content")) {
			return store.zip(read(request, UuidList.class).getUuids(), Integer.parseInt(query.getOrDefault("level", "-1")),
					Boolean.parseBoolean(query.get("keepFolderStructure")));
		}
		if (get && rest.startsWith("documents/externalId/") && rest.endsWith("/data")) {
			return store.contentByExternalId(rest.substring("documents/externalId/".length(), rest.length() - "/data".length()),
					revision(query));
		}
		String[] parts = rest.split("/");
		if (parts.length == 2 && parts[0].equals("documents")) {
			if (get) {
				return store.detail(parts[1], Boolean.parseBoolean(query.get("includeAudit")));
			}
			if (post) {
				store.move(parts[1], read(request, DocumentDetail.class), user);
				return 200;
			}
			if ("DELETE".equals(method)) {
				store.delete(parts[1]);
				return 200;
			}
		}
		if (parts.length == 3 && parts[0].equals("documents") && parts[2].equals("data")) {
			if (get) {
				return store.content(parts[1], revision(query));
			}
			if (post) {
				store.setContent(parts[1], query.get("name"), exchange.getRequestHeaders().getFirst("Content-Type"), request, user);
				return 200;
			}
		}
		if (post && parts.length == 3 && parts[0].equals("documents") && parts[2].equals("meta")) {
			store.setAttributes(parts[1], read(request, Metadata.class), user);
			return 200;
		}
		if (post && rest.equals("files/digest")) {
			store.checkExists(read(request, Digest.class));
			return 200;
		}
		if (get && rest.startsWith("files/") && rest.endsWith(".uuid") && rest.indexOf('/', "files/".length()) > 0) {
			String file = rest.substring("files/".length(), rest.length() - ".uuid".length());
			return store.findUuid(file.substring(0, file.lastIndexOf('/')), file.substring(file.lastIndexOf('/') + 1));
		}
		if ((folder = under(rest, "paths/listing")) != null && (get || post)) {
			return store.listPaths(folder, depth(query), null, post ? read(request, Pageable.class) : null);
		}
		if ((folder = under(rest, "paths/direct")) != null && (get || post)) {
			return store.listPaths(folder, 1, query.getOrDefault("filter", ".*"), post ? read(request, Pageable.class) : null);
		}
		throw new BadRequestException("no such request: " + method + " " + path);
	}

	/**
	 * The user that the request authenticates, or UnauthorizedException.
	 */
	private String authenticate(HttpExchange exchange) {
		String basic = exchange.getRequestHeaders().getFirst("Authorization");
		if (basic != null && basic.startsWith("Basic ")) {
			String credentials = new String(Base64.getDecoder().decode(basic.substring("Basic ".length()).trim()),
					StandardCharsets.UTF_8);
			if (credentials.equals(login + ":" + password)) {
				return login;
			}
		}
		String signed = exchange.getRequestHeaders().getFirst(SIGNED_HEADER);
		if (signed != null && application != null && key != null) {
			String[] parts = signed.split(Pattern.quote(Base64AuthenticatedMessageFormat.SEPARATOR));
			try {
				byte[] message = Base64.getDecoder().decode(parts[0]);
				byte[] signature = Base64.getDecoder().decode(parts.length == 2 ? parts[1] : "");
				// user, issuer, application, issue time, validity, path, token id
				String[] token = new String(message, StandardCharsets.UTF_8).split(String.valueOf(AuthenticationToken.SEPARATOR), -1);
				long now = System.currentTimeMillis();
				if (MessageDigest.isEqual(signature, new HmacMessageAuthentication().sign(message, AuthenticationUtils.buildKey(key)))
						&& token.length == 8 && application.equals(token[1]) && application.equals(token[2])
						&& now >= Long.parseLong(token[3]) && now <= Long.parseLong(token[3]) + Long.parseLong(token[4])
						&& exchange.getRequestURI().getRawPath().equals(token[5])) {
					return token[0];
				}
			} catch (IllegalArgumentException e) {
				// not Base64, or not a token: refused below
			}
		}
		throw new UnauthorizedException(exchange.getRequestURI().getRawPath());
	}

	private <T> T read(byte[] request, Class<T> type) throws JAXBException, XMLStreamException {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return jaxb.createUnmarshaller()
				.unmarshal(factory.createXMLStreamReader(new ByteArrayInputStream(request)), type).getValue();
	}

	/**
	 * The rest of the path below the prefix ("" for the prefix itself), or null.
	 */
	private static String under(String rest, String prefix) {
		if (rest.equals(prefix)) {
			return "";
		}
		return rest.startsWith(prefix + "/") ? rest.substring(prefix.length() + 1) : null;
	}

	private static int depth(Map<String, String> query) {
		return Integer.parseInt(query.getOrDefault("depth", "1"));
	}

	private static int revision(Map<String, String> query) {
		return Integer.parseInt(query.getOrDefault("revision", "0"));
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						keyValue.length == 2 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static int status(ServiceTypedException.Type type) {
		switch (type) {
			case BAD_REQUEST:
				return 400;
			case UNAUTHORIZED:
				return 401;
			case CONTENT_NOT_FOUND:
			case DOCUMENT_NOT_FOUND:
			case PATH_NOT_FOUND:
			case CONTENT_BY_DIGEST_NOT_FOUND:
				return 404;
			default:
				return 500;
		}
	}
}
