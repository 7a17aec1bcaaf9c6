// Stand-in for uTakePhoto (com.sl.utakephoto.exception.TakeException): why taking a photo failed.
package com.sl.utakephoto.exception;

public class TakeException extends Exception {
    public TakeException(String message) {
        super(message);
    }
}
