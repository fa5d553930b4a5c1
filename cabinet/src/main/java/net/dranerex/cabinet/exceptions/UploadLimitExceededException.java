/*
 * Reports an exceeded upload limit, tagged UPLOAD_LIMIT_EXCEEDED with a null cause, and asks for
 * relaxed handling.
 */
package net.dranerex.cabinet.exceptions;

public class UploadLimitExceededException extends ServiceTypedException{

    public final static Type TYPE = Type.UPLOAD_LIMIT_EXCEEDED;

    public UploadLimitExceededException(String message) {
        super(TYPE, message, null);
    }

    @Override
    public boolean isRelaxedHandling() {
        return true;
    }
}
