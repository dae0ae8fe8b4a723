/*
 * Extracts display data from an X509Certificate, namely its parsed subject and issuer names,
 * validity dates, hexadecimal serial number, SHA-256 and SHA-1 fingerprints, and two validity
 * flags. ParsedPrincipal.parse takes the RFC 2253 string from X500Principal.getName(). It splits
 * that string on unescaped commas and keeps CN, O and C, using "-" for any that are missing. The
 * expired and not-yet-valid flags are computed once, against the clock at the moment
 * fromCertificate runs, and are not refreshed afterwards.
 */
package ch.bellevo.edec.ui.dialog.trust.pm;

import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CertificateInfo {

    /**
     * Holds the three kept name attributes. The fluent setters change this instance and return it
     * for chaining.
     */
    public static class ParsedPrincipal {
        private String commonName;
        private String organisation;
        private String country;

        public ParsedPrincipal(String commonName, String organisation, String country) {
            this.commonName = commonName;
            this.organisation = organisation;
            this.country = country;
        }

        public String commonName() {
            return commonName;
        }

        public ParsedPrincipal commonName(String commonName) {
            this.commonName = commonName;
            return this;
        }

        public String organisation() {
            return organisation;
        }

        public ParsedPrincipal organisation(String organisation) {
            this.organisation = organisation;
            return this;
        }

        public String country() {
            return country;
        }

        public ParsedPrincipal country(String country) {
            this.country = country;
            return this;
        }

        private static final String CN = "CN=";
        private static final String O = "O=";
        private static final String C = "C=";

        /**
         * Splits on commas not escaped by a backslash, drops the escapes and keeps CN, O and C. Other attributes such as OU are ignored because
         * "OU=" does not start with "O=". Prefixes are case-sensitive. A repeated attribute keeps
         * its last value. Example: "CN=Root CA,O=Example,C=CH" gives ("Root CA", "Example", "CH").
         */
        public static ParsedPrincipal parse(String parsed) {
            // "-" marks an absent attribute. For example, "CN=Leaf" gives ("Leaf", "-", "-"), and
            // an empty name gives all three as "-".
            String commonName = "-";
            String organisation = "-";
            String country = "-";
            var parts = splitUnescaped(parsed);
            for (String part : parts) {
                if (part.startsWith(CN)) {
                    commonName = part.substring(CN.length());
                } else if (part.startsWith(O)) {
                    organisation = part.substring(O.length());
                } else if (part.startsWith(C)) {
                    country = part.substring(C.length());
                }
            }
            return new ParsedPrincipal(commonName, organisation, country);
        }

        /**
         * Walks the characters once, treating a backslash as an escape for the next character. For
         * example, "CN=A\, B,O=X" gives ["CN=A, B", "O=X"]. A trailing lone backslash is dropped.
         */
        private static List<String> splitUnescaped(String value) {
            List<String> parts = new ArrayList<>();
            StringBuilder current = new StringBuilder();
            boolean escaped = false;
            for (char ch : value.toCharArray()) {
                if (escaped) {
                    current.append(ch);
                    escaped = false;
                } else if (ch == '\\') {
                    escaped = true;
                } else if (ch == ',') {
                    // Trimming removes the spaces that may follow a comma, so the prefix checks in
                    // parse match.
                    parts.add(current.toString().trim());
                    current.setLength(0);
                } else {
                    current.append(ch);
                }
            }
            // The last segment has no closing comma and is added here. An empty input therefore
            // yields one empty part.
            parts.add(current.toString().trim());
            return parts;
        }
    }

    /**
     * The serial number is uppercase hex without leading zeros, so 255 becomes "FF", while
     * fingerprints use lowercase. Each flag compares against its own new Date() and uses strict
     * comparisons, so a certificate is expired only once notAfter lies strictly in the past.
     */
    public static CertificateInfo fromCertificate(X509Certificate certificate) {
        return new CertificateInfo(
                ParsedPrincipal.parse(certificate.getSubjectX500Principal().getName()),
                ParsedPrincipal.parse(certificate.getIssuerX500Principal().getName()),
                certificate.getNotBefore(),
                certificate.getNotAfter(),
                certificate.getSerialNumber().toString(16).toUpperCase(),
                getFingerprint(certificate, "SHA-256"),
                getFingerprint(certificate, "SHA-1"),
                certificate.getNotAfter().before(new Date()),
                certificate.getNotBefore().after(new Date())
        );
    }

    /**
     * Hex-encoded digest of the encoded certificate, bytes separated by colons.
     */
    private static String getFingerprint(X509Certificate certificate, String algorithm) {
        // %02x prints each byte as two unsigned hex digits, so the bytes 0x0a and 0xff become
        // "0a:ff". A SHA-256 fingerprint has 32 bytes, which gives 95 characters. An unknown
        // algorithm or an encoding failure is rethrown unchecked.
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] fingerprint = digest.digest(certificate.getEncoded());
            StringBuilder builder = new StringBuilder();
            for (int i = 0 ; i < fingerprint.length ; i++) {
                builder.append(String.format("%02x", fingerprint[i]));
                if (i < fingerprint.length -1) {
                    builder.append(":");
                }
            }
            return builder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private final ParsedPrincipal subject;
    private final ParsedPrincipal issuer;
    private final Date validFrom;
    private final Date validUntil;
    private final String serialNumber;
    private final String sha256Fingerprint;
    private final String sha1Fingerprint;
    /**
     * Both flags are snapshots taken at construction and can be false together, which means the
     * certificate was valid at that moment.
     */
    private final boolean isExpired;
    private final boolean isNotYetValid;

    public CertificateInfo(ParsedPrincipal subject, ParsedPrincipal issuer, Date validFrom, Date validUntil, String serialNumber, String sha256Fingerprint, String sha1Fingerprint, boolean isExpired, boolean isNotYetValid) {
        this.subject = subject;
        this.issuer = issuer;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.serialNumber = serialNumber;
        this.sha256Fingerprint = sha256Fingerprint;
        this.sha1Fingerprint = sha1Fingerprint;
        this.isExpired = isExpired;
        this.isNotYetValid = isNotYetValid;
    }

    public ParsedPrincipal subject() {
        return subject;
    }

    public ParsedPrincipal issuer() {
        return issuer;
    }

    public Date validFrom() {
        return validFrom;
    }

    public Date validUntil() {
        return validUntil;
    }

    public String serialNumber() {
        return serialNumber;
    }

    public String sha256Fingerprint() {
        return sha256Fingerprint;
    }

    public String sha1Fingerprint() {
        return sha1Fingerprint;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isNotYetValid() {
        return isNotYetValid;
    }

}
