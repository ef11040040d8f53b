/*
 * Unchecked, so Provider.GetProduct can throw it without declaring it; the code is kept in error
 * and also shown in the message.
 */
package com.g5e;

/**
 * An OpenKODE error for the native side: 5 (KD_EAGAIN) while a product is looked up, 24
 * (KD_ENOENT) for no such product.
 */
public class KDNativeError extends RuntimeException {

	public final int error;

	public KDNativeError(int error) {
		super("KD error " + error);
		this.error = error;
	}
}
