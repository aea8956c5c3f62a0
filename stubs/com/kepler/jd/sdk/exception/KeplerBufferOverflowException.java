// Stand-in for JD's Kepler SDK: opening the JD app's cart page may throw it.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
