package com.app.kent.base.net.exception;

import java.io.IOException;

/**
 * The error of a request whose token was not accepted.
 */
public class TokenInvalidException extends IOException {

    public TokenInvalidException(String message) {
        super(message);
    }
}
