/*
 * Hashes a whole file with SHA-256 and returns the digest as lowercase hex.
 */
package hashing;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hashing {
    private Hashing() {
    }

    /** The file's SHA-256 as 64 hex digits, or null when it can't be read. */
    public static String computeHash(File file) {
        try {
            // Reads the entire file into memory at once, so memory use grows with the file's size.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath()));
            // Signum 1 keeps the BigInteger positive, and %064x pads leading zeros so the result
            // is always 64 digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
