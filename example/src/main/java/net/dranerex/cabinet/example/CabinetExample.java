/*
 * Runs the client end to end against a live service. It builds a configuration from the arguments,
 * gets a client for a user, creates a document and then prints what the service returns for it.
 */
package net.dranerex.cabinet.example;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.dranerex.cabinet.client.api.CabinetRestClient;
import net.dranerex.cabinet.client.api.DocumentDetail;
import net.dranerex.cabinet.client.impl.AbstractCabinetClientFactory;
import net.dranerex.cabinet.client.impl.CabinetClientConfiguration;

import org.apache.commons.io.IOUtils;

/**
 * Creates a document with content and attributes, reads them back and lists its folder.
 * <p>
 * Arguments: url environment application key user password
 */
public final class CabinetExample {

	private CabinetExample() {
	}

	public static void main(String[] args) throws IOException {
		// args[0] to args[3] are passed in the order the class comment gives: url, environment,
		// application, key.
		final CabinetClientConfiguration configuration = new CabinetClientConfiguration(args[0], args[1], args[2], args[3]);
		// The factory is abstract and only needs getConfiguration, so an anonymous subclass
		// returns the configuration built above.
		AbstractCabinetClientFactory factory = new AbstractCabinetClientFactory() {
			@Override
			protected CabinetClientConfiguration getConfiguration() {
				return configuration;
			}
		};
		// args[4] and args[5] are the user and password; the user name is also stored as the
		// "author" attribute below.
		CabinetRestClient client = factory.getClient(args[4], args[5]);

		String uuid = client.create("/examples", "hello", Map.of("author", args[4], "pages", 1), null, "hello.txt",
				"Hello, Cabinet".getBytes(StandardCharsets.UTF_8), "text/plain");
		System.out.println("created " + uuid);
		// try-with-resources closes the content stream once it has been printed.
		try (InputStream content = client.getContent(uuid)) {
			System.out.println("content: " + IOUtils.toString(content, StandardCharsets.UTF_8));
		}
		System.out.println("attributes: " + client.getAttributes(uuid));
		for (DocumentDetail document : client.listDocuments("/examples", 1, null).getDocuments()) {
			System.out.println("listed: " + document.getPath() + "/" + document.getName() + " " + document.getUuid());
		}
	}
}
