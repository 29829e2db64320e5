/*
 * Splits a byte stream into lines ended by LF, dropping a CR just before the LF, and accepts only
 * the charset in Util.CHARSET. Bytes go into an 8192-byte buffer where pos to end is the unread
 * part; readLine scans that part, and for a line that runs past the buffer it gathers pieces in a
 * ByteArrayOutputStream while refilling. readLine and close both lock on the stream, and close
 * nulls the buffer so later reads throw.
 */
package com.veldavex.sdk.imageloader.cache.disc.impl.ext;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffered line reader over an input stream in the single supported charset.
 */
public final class LineReader implements Closeable {
	public final InputStream in;
	public final Charset    charset;
	public       byte[]  buffer;
	public       int     pos;
	public       int     end;

	public LineReader(InputStream in, Charset charset) {
		if (charset == null) {
			throw new NullPointerException();
		}
		if (!charset.equals(Util.CHARSET)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.in = in;
		this.charset = charset;
		buffer = new byte[8192];
	}

	public final void fillBuffer() throws IOException {
		int result = in.read(buffer, 0, buffer.length);
		if (result == -1) {
			throw new EOFException();
		}
		// pos and end change only after a successful read, so at end of stream the EOFException
		// leaves them as they were.
		pos = 0;
		end = result;
	}

	public final String readLine() throws IOException {
		synchronized (in) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}
			if (pos >= end) {
				fillBuffer();
			}
			for (int i = pos; i != end; ++i) {
				if (buffer[i] == '\n') {
					// Example: unread bytes a, b, CR, LF, c at pos 0 put the LF at i=3 with a CR
					// at 2, so "ab" is returned and pos becomes 4.
					int lineEnd = ((i != pos) && (buffer[i - 1] == '\r'))
							? i - 1
							: i;
					String res = new String(buffer, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
				@Override
				public String toString() {
					// Drops one CR left at the end of the gathered bytes, whether it came before
					// the LF in the same fill or ended the previous fill.
					int length = (count > 0 && buf[count - 1] == '\r')
							? count - 1
							: count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e); // Since we control the charset this will never happen.
					}
				}
			};

			while (true) {
				out.write(buffer, pos, end - pos);
				// Mark unterminated line in case fillBuffer throws EOFException or out.write throws OutOfMemoryError.
				end = -1;
				fillBuffer();
				// Try to find LF in the remaining characters.
				for (int i = pos; i != end; ++i) {
					if (buffer[i] == '\n') {
						if (i != pos) {
							out.write(buffer, pos, i - pos);
						}
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	@Override
	public final void close() throws IOException {
		synchronized (in) {
			if (buffer != null) {
				buffer = null;
				in.close();
			}
		}
	}
}
