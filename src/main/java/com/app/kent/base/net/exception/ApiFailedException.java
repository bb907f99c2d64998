package com.app.kent.base.net.exception;

import java.io.IOException;

/**
 * The error of a request the API refused.
 */
public class ApiFailedException extends IOException {

    public ApiFailedException(String message) {
        super(message);
    }
}
