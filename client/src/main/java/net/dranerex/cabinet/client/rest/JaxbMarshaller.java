/*
 * Converts objects to and from XML with JAXB for REST calls. A read parses the body through a StAX
 * reader with DTDs and external entities off, then unmarshals either as a root element or by
 * declared type. A write marshals into a UTF-8 byte buffer, which becomes an application/xml
 * request entity. JAXBContexts are cached per class and shared by reads and writes on the same
 * instance, and JAXB and parse failures surface as IllegalStateException.
 */
package net.dranerex.cabinet.client.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.EntityEnclosingMethod;
import org.apache.commons.io.IOUtils;

public class JaxbMarshaller implements RestMarshaller {
	public static final String CGLIB_CLASS_SEPARATOR = "$$";

	/**
	 * Filled lazily by getJaxbContext, one context per class, with no eviction.
	 */
	private final ConcurrentMap<Class, JAXBContext> jaxbContexts = new ConcurrentHashMap<>();

	@Override
	@SuppressWarnings("unchecked")
	public <T> T readFromResponse(final Class<T> clazz, final HttpMethod response) {
		InputStream in = null;
		try {
			in = response.getResponseBodyAsStream();
		} catch (IOException ioe) {
			// The body stream could not be obtained; wrapped unchecked like the other read
			// failures.
			throw new IllegalStateException(ioe);
		}
		return readFromStream(clazz, in);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T readFromStream(final Class<T> clazz, final InputStream in) {
		try {
			// DTDs and external entities are disabled before the XML reaches JAXB
			XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader source = xmlInputFactory.createXMLStreamReader(in);
			Unmarshaller unmarshaller = createUnmarshaller(clazz);
			// A class annotated @XmlRootElement is unmarshalled directly and cast; otherwise the
			// type is passed explicitly and the value is taken out of the JAXBElement wrapper.
			if (clazz.isAnnotationPresent(XmlRootElement.class)) {
				return (T) unmarshaller.unmarshal(source);
			}
			JAXBElement<T> jaxbElement = unmarshaller.unmarshal(source, clazz);
			return jaxbElement.getValue();

		} catch (XMLStreamException ex) {
			throw new IllegalStateException(formatMessage("Could not unmarshall to", clazz), ex);

		} catch (UnmarshalException ex) {
			throw new IllegalStateException(formatMessage("Could not unmarshall to", clazz), ex);

		} catch (JAXBException ex) {
			throw new IllegalStateException(formatMessage("Could not instantiate JAXBContext:", clazz), ex);

		} finally {
			// The stream is closed here whether unmarshalling succeeds or fails, so callers must
			// not reuse it.
			IOUtils.closeQuietly(in);
		}
	}

	@Override
	public void writeToRequest(final Object object, final EntityEnclosingMethod request) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// The user class is looked up so that a generated proxy subclass does not get its own
			// JAXBContext.
			Marshaller marshaller = createMarshaller(getUserClass(object.getClass()));
			marshaller.setProperty(Marshaller.JAXB_ENCODING, StandardCharsets.UTF_8.name());
			marshaller.marshal(object, new StreamResult(buffer));
		} catch (MarshalException ex) {
			throw new IllegalStateException(formatMessage("Could not marshall:", object), ex);
		} catch (JAXBException ex) {
			throw new IllegalStateException("Could not instantiate JAXBContext", ex);
		}

		// The whole document is held in memory and sent as a byte array of known length.
		request.setRequestEntity(new ByteArrayRequestEntity(buffer.toByteArray(), "application/xml"));
	}

	/**
	 * Return the user-defined class for the given class: usually simply the given class, but the
	 * superclass in case of a CGLIB-generated subclass.
	 */
	public static Class getUserClass(final Class clazz) {
		// A class whose name contains "$$" is treated as generated and its superclass is returned;
		// a null class is returned as null.
		return (clazz != null && clazz.getName().indexOf(CGLIB_CLASS_SEPARATOR) != -1) ? clazz.getSuperclass() : clazz;
	}

	// Helper methods
	private static String formatMessage(final String message, final Object parameter) {
		return message + " [" + parameter + "]";
	}

	private Unmarshaller createUnmarshaller(final Class clazz) {
		try {
			return getJaxbContext(clazz).createUnmarshaller();
		} catch (JAXBException ex) {
			throw new IllegalStateException(formatMessage("Could not create Unmarshaller for class:", clazz), ex);
		}
	}

	/**
	 * Double-checked lookup: the unlocked get serves cached contexts, and the second get under the
	 * lock stops two threads from each building a context for the same class. A failed build
	 * caches nothing, so the next call tries again.
	 */
	private JAXBContext getJaxbContext(final Class clazz) {
		JAXBContext jaxbContext = jaxbContexts.get(clazz);
		if (jaxbContext == null) {
			synchronized (jaxbContexts) {
				jaxbContext = jaxbContexts.get(clazz);
				if (jaxbContext == null) {
					try {
						jaxbContext = JAXBContext.newInstance(clazz);
						jaxbContexts.put(clazz, jaxbContext);
					} catch (JAXBException ex) {
						throw new IllegalStateException(formatMessage("Could not instantiate JAXBContext for class:", clazz), ex);
					}
				}
			}
		}
		return jaxbContext;
	}

	private Marshaller createMarshaller(final Class clazz) {
		try {
			return getJaxbContext(clazz).createMarshaller();
		} catch (JAXBException ex) {
			throw new IllegalStateException(formatMessage("Could not create Marshaller for class:", clazz), ex);
		}
	}
}
