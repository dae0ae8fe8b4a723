package ch.bellevo.edec.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Base64 encoding and decoding of binary data such as certificates, images and PDF documents.
 * Encoded text has no line breaks; decoding accepts text with line breaks.
 */
public class Base64 {

    /**
     * Decodes Base64 text. Line breaks and other characters outside the Base64 alphabet are
     * skipped; a malformed ending throws IllegalArgumentException.
     */
    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }

    /**
     * Decodes Base64 data given as bytes. Returns null if the data is not Base64 (any byte other
     * than the Base64 alphabet, padding and line breaks), so callers can tell raw binary data
     * apart from encoded data.
     */
    public static byte[] decode(byte[] source) {
        // ISO-8859-1 maps every byte to one char, so nothing is lost before the check.
        String text = new String(source, StandardCharsets.ISO_8859_1).replace("\r", "").replace("\n", "");
        try {
            return java.util.Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encodes the bytes as Base64 text on a single line.
     */
    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    /**
     * Reads the whole file and returns its content as Base64 text.
     */
    public static String encodeFromFile(String filename) throws IOException {
        return encodeBytes(Files.readAllBytes(Paths.get(filename)));
    }
}
