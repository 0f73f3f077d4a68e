package app.exceptions;

import base.BaseException;

/**
 * Carries only a message; no cause or code is attached.
 */
public final class MessageException extends BaseException {

    public MessageException(String message) {
        super(message);
    }
}
