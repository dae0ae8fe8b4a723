package ch.bellevo.edec.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The comparison behind the update notice and the newer-data-folder check: both act only when the
 * other version is newer and differs in major.minor.
 */
class VersionTest {

    @Test
    void newerMeansHigherNumbersAndReleaseAboveItsBuilds() {
        assertTrue(Version.isSmaller("1.0.0", "1.1.0"));
        assertTrue(Version.isSmaller("1.9.9", "2.0"));
        assertTrue(Version.isSmaller("1.0.9", "1.0.10"));
        assertTrue(Version.isSmaller("1.2.3-456", "1.2.3"));
        assertTrue(Version.isSmaller("1.2.3-5", "1.2.3-7"));
        assertFalse(Version.isSmaller("1.2.3", "1.2.3-456"));
        assertFalse(Version.isSmaller("1.1.0", "1.0.0"));
        assertFalse(Version.isSmaller("1.0.0", "1.0.0"));
    }

    @Test
    void onlyMajorAndMinorDecideWhetherTheVersionsDiffer() {
        assertTrue(Version.majorMinorEquals("1.0.0", "1.0.7-12"));
        assertTrue(Version.majorMinorEquals("1", "1.0.3"));
        assertFalse(Version.majorMinorEquals("1.0.0", "1.1.0"));
        assertFalse(Version.majorMinorEquals("1.0.0", "2.0.0"));
    }
}
