package net.dranerex.cabinet.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.dranerex.cabinet.RegularColumns;
import net.dranerex.cabinet.client.api.AttributesBatch;
import net.dranerex.cabinet.client.api.AttributesBatchEntry;
import net.dranerex.cabinet.client.api.Audit;
import net.dranerex.cabinet.client.api.AuditRecord;
import net.dranerex.cabinet.client.api.Criterion;
import net.dranerex.cabinet.client.api.Digest;
import net.dranerex.cabinet.client.api.Direction;
import net.dranerex.cabinet.client.api.Document;
import net.dranerex.cabinet.client.api.DocumentDetail;
import net.dranerex.cabinet.client.api.DocumentDetailListing;
import net.dranerex.cabinet.client.api.EntryStatus;
import net.dranerex.cabinet.client.api.FileRevision;
import net.dranerex.cabinet.client.api.Journal;
import net.dranerex.cabinet.client.api.JournalEntry;
import net.dranerex.cabinet.client.api.Metadata;
import net.dranerex.cabinet.client.api.Operation;
import net.dranerex.cabinet.client.api.Order;
import net.dranerex.cabinet.client.api.Page;
import net.dranerex.cabinet.client.api.Pageable;
import net.dranerex.cabinet.client.api.PathListing;
import net.dranerex.cabinet.client.api.SearchByMetadata;
import net.dranerex.cabinet.exceptions.ContentByDigestNotFoundException;
import net.dranerex.cabinet.exceptions.ContentNotFoundException;
import net.dranerex.cabinet.exceptions.DocumentNotFoundException;
import net.dranerex.cabinet.exceptions.PathNotFoundException;
import net.dranerex.cabinet.utils.DtoUtils;

import org.joda.time.DateTime;

/**
 * Part of the stand-in for the Cabinet REST service: its documents, content revisions, attributes
 * and audit, kept in memory. Not thread-safe; the server calls it under a lock.
 */
final class CabinetStore {

	/**
	 * A content revision: its description and its bytes.
	 */
	static final class Revision {
		final FileRevision info = new FileRevision();
		byte[] data;
	}

	private static final class StoredDocument {
		String uuid;
		String path;
		String name;
		String externalId;
		final Map<String, Object> attributes = new LinkedHashMap<>();
		final List<Revision> revisions = new ArrayList<>();
		final Audit audit = new Audit();
	}

	private final Map<String, StoredDocument> documents = new LinkedHashMap<>();

	/**
	 * With a digest, the stored content that has it becomes the first revision, named fileName.
	 */
	String create(Document document, String fileName, String user) {
		if (document.getPath() == null) {
			throw new IllegalArgumentException("path is mandatory");
		}
		Revision content = document.getDigest() == null ? null : findContent(document.getDigest());
		StoredDocument stored = new StoredDocument();
		stored.uuid = UUID.randomUUID().toString();
		stored.path = document.getPath();
		stored.name = document.getName();
		stored.externalId = document.getExternalId();
		stored.attributes.putAll(DtoUtils.convert(document.getMetadata()));
		audit(stored, "CREATE", user);
		if (content != null) {
			addRevision(stored, fileName != null ? fileName : content.info.getFileName(), content.info.getContentType(),
					content.data, user);
		}
		documents.put(stored.uuid, stored);
		return stored.uuid;
	}

	DocumentDetail detail(String uuid, boolean includeAudit) {
		StoredDocument stored = get(uuid);
		DocumentDetail detail = new DocumentDetail();
		detail.setUuid(stored.uuid);
		detail.setPath(stored.path);
		detail.setName(stored.name);
		detail.setExternalId(stored.externalId);
		detail.setMetadata(DtoUtils.convert(stored.attributes));
		if (!stored.revisions.isEmpty()) {
			detail.setFileRevision(stored.revisions.get(stored.revisions.size() - 1).info);
		}
		if (includeAudit) {
			detail.setAudit(stored.audit);
		}
		return detail;
	}

	void move(String uuid, Document document, String user) {
		StoredDocument stored = get(uuid);
		stored.path = document.getPath();
		stored.name = document.getName();
		audit(stored, "MOVE", user);
	}

	void delete(String uuid) {
		get(uuid);
		documents.remove(uuid);
	}

	void setContent(String uuid, String fileName, String contentType, byte[] data, String user) {
		addRevision(get(uuid), fileName, contentType, data, user);
	}

	Revision content(String uuid, int revision) {
		return content(get(uuid), revision);
	}

	Revision contentByExternalId(String externalId, int revision) {
		for (StoredDocument stored : documents.values()) {
			if (externalId.equals(stored.externalId)) {
				return content(stored, revision);
			}
		}
		throw new DocumentNotFoundException("externalId=" + externalId);
	}

	void setAttributes(String uuid, Metadata metadata, String user) {
		StoredDocument stored = get(uuid);
		stored.attributes.putAll(DtoUtils.convert(metadata));
		audit(stored, "META", user);
	}

	Journal setAttributes(AttributesBatch batch, String user) {
		Journal journal = new Journal();
		for (AttributesBatchEntry entry : batch.getEntries()) {
			JournalEntry journalEntry = new JournalEntry();
			journalEntry.setUuid(entry.getUuid());
			try {
				setAttributes(entry.getUuid(), entry.getMetadata(), user);
				journalEntry.setStatus(EntryStatus.OK);
			} catch (DocumentNotFoundException e) {
				journalEntry.setStatus(EntryStatus.ERROR);
				journalEntry.setMessage(e.getCode().encodeFaultReason(e.getMessage()));
			}
			journal.getEntries().add(journalEntry);
		}
		return journal;
	}

	/**
	 * A zip of the documents' current content, each entry named by its file name, under the
	 * document's folder when keepFolderStructure is set.
	 */
	byte[] zip(List<String> uuids, int level, boolean keepFolderStructure) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
			zip.setLevel(level);
			for (String uuid : uuids) {
				StoredDocument stored = get(uuid);
				Revision content = content(stored, 0);
				String name = Objects.toString(content.info.getFileName(), stored.uuid);
				String folder = folder(stored.path);
				zip.putNextEntry(new ZipEntry(keepFolderStructure && !folder.isEmpty() ? folder + "/" + name : name));
				zip.write(content.data);
				zip.closeEntry();
			}
		}
		return buffer.toByteArray();
	}

	void checkExists(Digest digest) {
		findContent(digest);
	}

	String findUuid(String path, String name) {
		for (StoredDocument stored : documents.values()) {
			if (folder(path).equals(folder(stored.path)) && name.equals(stored.name)) {
				return stored.uuid;
			}
		}
		throw new DocumentNotFoundException(path + "/" + name);
	}

	DocumentDetailListing listDocuments(List<String> uuids) {
		DocumentDetailListing listing = new DocumentDetailListing();
		for (String uuid : uuids) {
			if (documents.containsKey(uuid)) {
				listing.getDocuments().add(detail(uuid, false));
			}
		}
		Page page = new Page();
		page(listing.getDocuments(), null, page);
		listing.setPage(page);
		return listing;
	}

	/**
	 * The documents in the folder and in its sub-folders down to depth levels below it, that meet
	 * every criterion of the search, sorted and paged as it asks.
	 */
	DocumentDetailListing listDocuments(String path, int depth, SearchByMetadata search) {
		String folder = existingFolder(path);
		List<StoredDocument> found = new ArrayList<>();
		for (StoredDocument stored : documents.values()) {
			int level = level(folder, folder(stored.path));
			if (level >= 0 && level <= depth && (search == null || search.getCriteria() == null
					|| search.getCriteria().getEntries().stream().allMatch(c -> meets(stored, c)))) {
				found.add(stored);
			}
		}
		Pageable pageable = search == null ? null : search.getPageable();
		if (pageable != null && pageable.getSort() != null) {
			found.sort(comparator(pageable.getSort().getOrders()));
		}
		DocumentDetailListing listing = new DocumentDetailListing();
		Page page = new Page();
		for (StoredDocument stored : page(found, pageable, page)) {
			listing.getDocuments().add(detail(stored.uuid, false));
		}
		listing.setPage(page);
		return listing;
	}

	/**
	 * The folders from one to depth levels below the path; with a filter, only the direct ones
	 * whose name matches it.
	 */
	PathListing listPaths(String path, int depth, String filter, Pageable pageable) {
		String folder = existingFolder(path);
		Pattern pattern = filter == null ? null : Pattern.compile(filter);
		List<String> found = new ArrayList<>();
		for (String candidate : folders()) {
			int level = level(folder, candidate);
			if (level >= 1 && level <= depth
					&& (pattern == null || pattern.matcher(candidate.substring(candidate.lastIndexOf('/') + 1)).matches())) {
				found.add("/" + candidate);
			}
		}
		if (pageable != null && pageable.getSort() != null && !pageable.getSort().getOrders().isEmpty()
				&& pageable.getSort().getOrders().get(0).getDirection() == Direction.DESC) {
			found.sort(Comparator.reverseOrder());
		}
		PathListing listing = new PathListing();
		Page page = new Page();
		listing.getPaths().addAll(page(found, pageable, page));
		listing.setPage(page);
		return listing;
	}

	private StoredDocument get(String uuid) {
		StoredDocument stored = documents.get(uuid);
		if (stored == null) {
			throw new DocumentNotFoundException(uuid);
		}
		return stored;
	}

	/**
	 * Revision 1 is the first; a revision of 0 or less is the current one.
	 */
	private Revision content(StoredDocument stored, int revision) {
		int index = revision > 0 ? revision - 1 : stored.revisions.size() - 1;
		if (index < 0 || index >= stored.revisions.size()) {
			throw new ContentNotFoundException(stored.uuid + ", revision " + revision);
		}
		return stored.revisions.get(index);
	}

	private Revision findContent(Digest digest) {
		for (StoredDocument stored : documents.values()) {
			for (Revision content : stored.revisions) {
				Digest known = content.info.getDigest();
				if (known.getSize() == digest.getSize() && known.getMd5().equalsIgnoreCase(digest.getMd5())
						&& known.getSha1().equalsIgnoreCase(digest.getSha1())) {
					return content;
				}
			}
		}
		throw new ContentByDigestNotFoundException("size=" + digest.getSize() + ", md5=" + digest.getMd5());
	}

	private static void addRevision(StoredDocument stored, String fileName, String contentType, byte[] data, String user) {
		Digest digest = new Digest();
		digest.setSize(data.length);
		digest.setMd5(hash("MD5", data));
		digest.setSha1(hash("SHA-1", data));
		Revision content = new Revision();
		content.data = data;
		content.info.setFileName(fileName);
		content.info.setContentType(contentType);
		content.info.setRevision(stored.revisions.size() + 1);
		content.info.setInsertTime(new DateTime());
		content.info.setUploadedBy(user);
		content.info.setDigest(digest);
		stored.revisions.add(content);
		audit(stored, "CONTENT", user);
	}

	private static String hash(String algorithm, byte[] data) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(data));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void audit(StoredDocument stored, String action, String user) {
		AuditRecord record = new AuditRecord();
		record.setAction(action);
		record.setTime(new DateTime());
		record.setActor(user);
		stored.audit.getAuditRecords().add(record);
	}

	/**
	 * Every folder that holds a document, with the folders above it.
	 */
	private TreeSet<String> folders() {
		TreeSet<String> folders = new TreeSet<>();
		for (StoredDocument stored : documents.values()) {
			for (String folder = folder(stored.path); !folder.isEmpty(); folder = folder.substring(0, Math.max(folder.lastIndexOf('/'), 0))) {
				folders.add(folder);
			}
		}
		return folders;
	}

	private String existingFolder(String path) {
		String folder = folder(path);
		if (!folder.isEmpty() && !folders().contains(folder)) {
			throw new PathNotFoundException(path);
		}
		return folder;
	}

	/**
	 * The path without blanks and slashes around it: "/a/b/" is "a/b", the root is "".
	 */
	private static String folder(String path) {
		return path.trim().replaceAll("^/+|/+$", "");
	}

	/**
	 * How many levels the folder lies below the parent: 0 for the parent itself, -1 when outside.
	 */
	private static int level(String parent, String folder) {
		if (folder.equals(parent)) {
			return 0;
		}
		if (!parent.isEmpty() && !folder.startsWith(parent + "/")) {
			return -1;
		}
		String below = parent.isEmpty() ? folder : folder.substring(parent.length() + 1);
		return below.split("/").length;
	}

	/**
	 * Page number counts from 0; a size of 0 or no pageable takes all.
	 */
	private static <T> List<T> page(List<T> all, Pageable pageable, Page page) {
		int size = pageable == null ? 0 : pageable.getSize();
		int from = size > 0 ? Math.min(pageable.getNumber() * size, all.size()) : 0;
		int to = size > 0 ? Math.min(from + size, all.size()) : all.size();
		page.setNumber(pageable == null ? 0 : pageable.getNumber());
		page.setSize(size);
		page.setTotalCount(all.size());
		page.setReadAllOut(to == all.size());
		return new ArrayList<>(all.subList(from, to));
	}

	private static boolean meets(StoredDocument stored, Criterion criterion) {
		Object actual = property(stored, criterion.getKey());
		Metadata wanted = new Metadata();
		wanted.getAttributes().add(criterion);
		Object value = DtoUtils.convert(wanted).get(criterion.getKey());
		Operation operation = criterion.getOperation() == null ? Operation.EQ : criterion.getOperation();
		switch (operation) {
			case IS_NULL:
				return actual == null;
			case IS_NOT_NULL:
				return actual != null;
			case LIKE:
				return actual != null && actual.toString().matches(Pattern.quote(String.valueOf(value))
						.replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
			default:
				break;
		}
		if (actual == null || value == null) {
			return false;
		}
		int comparison = compare(actual, value);
		switch (operation) {
			case NE:
				return comparison != 0;
			case GT:
				return comparison > 0;
			case GTE:
				return comparison >= 0;
			case LT:
				return comparison < 0;
			case LTE:
				return comparison <= 0;
			default:
				return comparison == 0;
		}
	}

	private static Comparator<StoredDocument> comparator(List<Order> orders) {
		Comparator<StoredDocument> comparator = (a, b) -> 0;
		for (Order order : orders) {
			Comparator<Object> values = CabinetStore::compare;
			if (order.getDirection() == Direction.DESC) {
				values = values.reversed();
			}
			values = order.isNullsFirst() ? Comparator.nullsFirst(values) : Comparator.nullsLast(values);
			Function<StoredDocument, Object> property = stored -> property(stored, order.getProperty());
			comparator = comparator.thenComparing(property, values);
		}
		return comparator;
	}

	/**
	 * An attribute, or the name, path or external id by their regular column names.
	 */
	private static Object property(StoredDocument stored, String key) {
		switch (key) {
			case RegularColumns.NAME:
				return stored.name;
			case RegularColumns.PATH:
				return stored.path;
			case RegularColumns.EXTERNAL_ID:
				return stored.externalId;
			default:
				return stored.attributes.get(key);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
		}
		if (a.getClass() == b.getClass() && a instanceof Comparable) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}
}
