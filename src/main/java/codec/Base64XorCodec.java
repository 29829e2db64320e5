/*
 * Decodes Base64 text into bytes with a table-driven state machine. decodeXor decodes two Base64
 * strings and XORs the first with the second, repeating the second as a key, to produce a UTF-8
 * string. decodeBase64 first takes whole four-character groups in a fast path. It falls back to
 * one character at a time when a group holds a skipped character or padding, and at the end it
 * trims the output to the bytes actually written.
 */
package codec;

import java.nio.charset.StandardCharsets;

public abstract class Base64XorCodec {
    public static byte[] decodeBase64(String str) {
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        // Every four characters carry at most three bytes, so 8 characters reserve 6 bytes;
        // skipped characters and padding mean fewer are written, and the array is trimmed at the
        // end.
        int capacity = length * 3 / 4;
        byte[] output = new byte[capacity];
        int[] table = DecodeTable.values;
        int end = length;
        int pos = 0;
        // state counts the six-bit digits gathered in the current group, from 0 to 3. State 4
        // means one padding character has followed two digits, and state 5 means padding has
        // closed the group, so only skipped characters may follow.
        int state = 0;
        int value = 0;
        int outLength = 0;
        boolean valid;
        while (true) {
            valid = true;
            invalid: {
                endOfInput: {
                    if (pos < end) {
                        if (state == 0) {
                            // Fast path: decode complete groups of four characters at once
                            while (true) {
                                int next = pos + 4;
                                if (next <= end) {
                                    // The table's -1 and -2 both have the sign bit set, and a
                                    // shift or OR keeps that bit. So any non-digit in the group
                                    // makes value negative, and a single sign test sends the whole
                                    // group to the slow path.
                                    value = table[bytes[pos] & 0xff] << 18 | table[bytes[pos + 1] & 0xff] << 12
                                            | table[bytes[pos + 2] & 0xff] << 6 | table[bytes[pos + 3] & 0xff];
                                    if (value >= 0) {
                                        // Four digits give 24 bits, which are written high byte
                                        // first: bits 16 to 23, then 8 to 15, then 0 to 7.
                                        output[outLength + 2] = (byte) value;
                                        output[outLength + 1] = (byte) (value >> 8);
                                        output[outLength] = (byte) (value >> 16);
                                        outLength += 3;
                                        pos = next;
                                        continue;
                                    }
                                }
                                // This point is reached when fewer than four characters remain or
                                // the group held a negative entry. Exhausted input goes to the
                                // final flush; otherwise the next character is decoded on its own.
                                if (pos >= end) {
                                    break endOfInput;
                                }
                                break;
                            }
                        }
                        int next = pos + 1;
                        // -1 marks characters to skip, -2 marks padding
                        int digit = table[bytes[pos] & 0xff];
                        // Each case takes a digit and advances, ignores -1 entries, and sends any
                        // other negative entry that is not allowed in that state to the invalid
                        // exit.
                        switch (state) {
                            case 0:
                                if (digit >= 0) {
                                    value = digit;
                                    state++;
                                } else if (digit != -1) {
                                    break invalid;
                                }
                                break;
                            case 1:
                                if (digit >= 0) {
                                    value = (value << 6) | digit;
                                    state++;
                                } else if (digit != -1) {
                                    break invalid;
                                }
                                break;
                            case 2:
                                if (digit >= 0) {
                                    value = (value << 6) | digit;
                                    state++;
                                } else if (digit == -2) {
                                    // After two digits, the 12 bits hold one byte in their top 8,
                                    // so shifting right by 4 drops the 4 spare bits; a second
                                    // padding character is then required.
                                    output[outLength] = (byte) (value >> 4);
                                    outLength++;
                                    state = 4;
                                } else if (digit != -1) {
                                    break invalid;
                                }
                                break;
                            case 3:
                                if (digit >= 0) {
                                    value = (value << 6) | digit;
                                    output[outLength + 2] = (byte) value;
                                    output[outLength + 1] = (byte) (value >> 8);
                                    output[outLength] = (byte) (value >> 16);
                                    outLength += 3;
                                    state = 0;
                                } else if (digit == -2) {
                                    // After three digits, the 18 bits hold two bytes plus 2 spare
                                    // bits, so shifts of 10 and 2 give the high byte and the low
                                    // byte.
                                    output[outLength + 1] = (byte) (value >> 2);
                                    output[outLength] = (byte) (value >> 10);
                                    outLength += 2;
                                    state = 5;
                                } else if (digit != -1) {
                                    break invalid;
                                }
                                break;
                            case 4:
                                if (digit == -2) {
                                    state++;
                                } else if (digit != -1) {
                                    break invalid;
                                }
                                break;
                            case 5:
                                // Once a padded group is closed, any later character that is not
                                // skipped is rejected, even a digit, so padded groups cannot be
                                // joined together.
                                if (digit != -1) {
                                    break invalid;
                                }
                                break;
                            default:
                                break;
                        }
                        pos = next;
                        continue;
                    }
                }
                // End of input: flush the remaining partial group
                if (state != 1) {
                    if (state == 2) {
                        output[outLength] = (byte) (value >> 4);
                        outLength++;
                        break;
                    }
                    if (state == 3) {
                        output[outLength] = (byte) (value >> 10);
                        output[outLength + 1] = (byte) (value >> 2);
                        outLength += 2;
                        break;
                    }
                    if (state != 4) {
                        break;
                    }
                }
            }
            outLength = 0;
            valid = false;
            break;
        }
        if (!valid) {
            throw new IllegalArgumentException("bad base-64");
        }
        // The array is trimmed only when fewer bytes were written than reserved; for example, 4
        // characters ending in two padding characters yield 1 byte out of a capacity of 3.
        if (outLength != capacity) {
            byte[] trimmed = new byte[outLength];
            System.arraycopy(output, 0, trimmed, 0, outLength);
            output = trimmed;
        }
        return output;
    }

    /**
     * XORs each decoded data byte with the decoded key bytes in turn and restarts the key when it
     * runs out, so with a 3-byte key, data bytes 0, 1, 2 and 3 use key bytes 0, 1, 2 and 0. The
     * result is read as UTF-8.
     */
    public static String decodeXor(String str, String str2) {
        byte[] bytes = decodeBase64(str);
        byte[] bytes2 = decodeBase64(str2);
        int length = bytes.length;
        int length2 = bytes2.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            if (i2 >= length2) {
                i2 = 0;
            }
            // The XOR is written back into the decoded data array, so no second buffer is
            // allocated.
            bytes[i] = (byte) (bytes[i] ^ bytes2[i2]);
            i++;
            i2++;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
