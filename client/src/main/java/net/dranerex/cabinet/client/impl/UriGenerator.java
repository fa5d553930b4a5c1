/*
 * Builds request URIs for the cabinet REST service. The constructor joins the base URL with each
 * fixed resource path once, and each getter appends its arguments to one of those prefixes. getUrl
 * parses only the base URL, which HttpTemplateFactory uses to scope credentials.
 */
package net.dranerex.cabinet.client.impl;

import java.net.MalformedURLException;
import java.net.URL;

public class UriGenerator {

	private static final String REST_CONTEXT = "/rest";

	private static final String DOCUMENTS_CONTEXT = REST_CONTEXT + "/documents";
	private static final String DOCUMENT_LISTING_CONTEXT = REST_CONTEXT + "/documents/listing";
	private static final String DOCUMENT_BATCH_CONTEXT = REST_CONTEXT + "/documents/batch";
	private static final String FILES_CONTEXT = REST_CONTEXT + "/files";
	private static final String PATHS_CONTEXT = REST_CONTEXT + "/paths";
	private static final String PATHS_LISTING_CONTEXT = REST_CONTEXT + "/paths/listing";
	private static final String DIRECT_PATHS_LISTING_CONTEXT = REST_CONTEXT + "/paths/direct";

	private final String cabinetUrl;
	private final String cabinetFiles;
	private final String cabinetDocuments;
	private final String cabinetDocumentListing;
	private final String cabinetDocumentBatch;
	private final String cabinetPaths;
	private final String cabinetPathListing;
	private final String cabinetDirectPathListing;

	/**
	 * Nothing is checked here; a malformed base URL only shows up when getUrl is called.
	 */
	public UriGenerator(final String cabinetUrl) {
		super();
		this.cabinetUrl = cabinetUrl;
		this.cabinetFiles = cabinetUrl + FILES_CONTEXT;
		this.cabinetDocuments = cabinetUrl + DOCUMENTS_CONTEXT;
		this.cabinetDocumentListing = cabinetUrl + DOCUMENT_LISTING_CONTEXT;
		cabinetPaths = cabinetUrl +  PATHS_CONTEXT;
		cabinetPathListing = cabinetUrl + PATHS_LISTING_CONTEXT;
		cabinetDirectPathListing = cabinetUrl + DIRECT_PATHS_LISTING_CONTEXT;
		cabinetDocumentBatch = cabinetUrl + DOCUMENT_BATCH_CONTEXT;
	}

	public String getDocumentsUri(final String... fmtArgs) {
		return format(cabinetDocuments, fmtArgs);
	}

	public String getDocumentListingUri(final String... fmtArgs) {
		return format(cabinetDocumentListing, fmtArgs);
	}

	public String getDocumentBatchUri(final String... fmtArgs) {
		return format(cabinetDocumentBatch, fmtArgs);
	}

	public String getFilesUri(final String... fmtArgs) {
		return format(cabinetFiles, fmtArgs);
	}

	public String getPathsUri(final String... fmtArgs) {
		return format(cabinetPaths, fmtArgs);
	}

	public String getPathsListingUri(final String... fmtArgs) {
		return format(cabinetPathListing, fmtArgs);
	}

	public String getDirectPathsListingUri(final String... fmtArgs) {
		return format(cabinetDirectPathListing, fmtArgs);
	}

	public URL getUrl() {
		try {
			// Parsed anew on each call; a MalformedURLException is rethrown as an unchecked
			// IllegalArgumentException.
			return new URL(cabinetUrl);
		} catch (final MalformedURLException e) {
			throw new IllegalArgumentException("Malformed url=" + cabinetUrl + ", message=" + e.getMessage(), e);
		}
	}

	private static String format(final String context, final String... fmtArgs) {
		if (fmtArgs == null) {
			return context;
		}
		final StringBuilder builder = new StringBuilder(context);
		for (final String s : fmtArgs) {
			builder.append(s);
		}
		return builder.toString();
	}
}
