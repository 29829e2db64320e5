package com.veldavex.sdk.imageloader.cache.disc.impl.ext;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the disk cache's journal.
 */
final class Util {
	/**
	 * Journal text must be representable in US-ASCII.
	 */
	static final Charset CHARSET = StandardCharsets.US_ASCII;
}
