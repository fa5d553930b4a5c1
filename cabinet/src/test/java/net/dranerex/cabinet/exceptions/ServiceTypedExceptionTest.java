/*
 * Checks that a type's fault reason round-trips: encoding puts the type's code before the text,
 * and decoding strips only that type's own code, and only at the very start.
 */
package net.dranerex.cabinet.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.dranerex.cabinet.exceptions.ServiceTypedException.Type;

import org.junit.jupiter.api.Test;

class ServiceTypedExceptionTest {

	@Test
	void faultReasonIsEncodedWithTheCodeAndDecodedBack() {
		String reason = Type.PATH_NOT_FOUND.encodeFaultReason("/a/b");
		assertEquals("PATH NOT EXIST: /a/b", reason);
		assertEquals("/a/b", Type.PATH_NOT_FOUND.decodeFaultReason(reason));
		// Another type's code, or the code further in, is not stripped.
		assertEquals(reason, Type.SERVER_ERROR.decodeFaultReason(reason));
		assertEquals("x " + reason, Type.PATH_NOT_FOUND.decodeFaultReason("x " + reason));
	}
}
