/*
 * Checks how JnlpFile reads a JNLP document for a given operating system. It covers which resource
 * blocks count, how native libraries are kept apart, how file names and local paths follow the
 * version, and how the Java release named in a comment is checked against the running Java.
 */
package ch.bellevo.edec.launcher

import ch.bellevo.edec.util.OsName
import ch.bellevo.edec.util.XMLUtil
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertDoesNotThrow
import org.junit.jupiter.api.assertThrows

class JnlpFileTest {

    private fun jnlp(resources: String, osName: OsName = OsName.linux) = JnlpFile(
        XMLUtil.read("<jnlp spec=\"1.0+\" version=\"1.0.0\">$resources</jnlp>".byteInputStream()), osName, "http://host/app")

    @Test
    fun onlyResourcesOfTheCurrentOsAreRead() {
        val file = jnlp("""
            <resources><jar href="app.jar" version="1" main="true"/><jar href="all.jar" version="1"/></resources>
            <resources os="Windows"><jar href="win.jar" version="1"/></resources>
            <resources os="linux"><jar href="linux.jar" version="1"/></resources>""", OsName.windows)

        // The "Windows" block counts for OsName.windows despite its case, and the linux block is
        // skipped. The main jar is left out of resources.
        assertEquals(listOf("all.jar", "win.jar"), file.resources.map { it.href })
    }

    @Test
    fun nativeLibsAreKeptApartFromTheJars() {
        val file = jnlp("""<resources><jar href="app.jar" version="1" main="true"/><nativelib href="swt.jar" version="4.1"/></resources>""")

        // A nativelib ends up in nativeLibs only, so resources is empty once the main jar is
        // excluded too.
        assertEquals(listOf(JnlpJarNativeLib("http://host/app", "swt.jar", "4.1")), file.nativeLibs)
        assertEquals(emptyList<JnlpJarResource>(), file.resources)
    }

    @Test
    fun filesAreNamedAfterTheirVersion() {
        val file = jnlp("""<resources><jar href="lib/app.jar" version="1.2" main="true"/></resources>""")

        // "1.2" becomes "__V1.2" before ".jar". The URL keeps the "lib/" subpath under the base,
        // and the local file keeps it under work/jars.
        assertEquals("http://host/app/lib/app__V1.2.jar", file.mainJar.getUrl())
        assertEquals(File("work/jars/lib/app__V1.2.jar"), file.mainJar.toLocalFilePath(File("work")))
    }

    @Test
    fun javaVersionOfTheJnlpMustMatchTheRunningJava() {
        val feature = Runtime.version().feature()
        // Both settings come from an XML comment in the resources block, separated by "; ".
        val matching = jnlp("""<resources><!-- launcher-jre-version=$feature; command-line-args=-Da=b -Dc=d -->
            <jar href="app.jar" version="1" main="true"/></resources>""").jre
        val other = jnlp("""<resources><!-- launcher-jre-version=${feature + 1} -->
            <jar href="app.jar" version="1" main="true"/></resources>""").jre

        assertEquals("-Da=b -Dc=d", matching.commandLineArgs)
        assertDoesNotThrow { checkJavaVersion(matching) }
        // A release one above the running feature release must be rejected.
        assertThrows<RuntimeException> { checkJavaVersion(other) }
    }
}
