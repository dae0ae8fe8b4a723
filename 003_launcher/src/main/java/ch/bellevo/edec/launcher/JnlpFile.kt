/*
 * Parses a JNLP XML document into the jars, native libraries and JRE settings it lists. The init
 * block collects the children of every /jnlp/resources section whose os attribute equals the
 * current OS name ignoring case, a missing attribute counting as a match. It then runs separate
 * queries over those children for ordinary jars, the main jar, native libraries and a JRE launcher
 * comment, building each result with the same basePath.
 */
package ch.bellevo.edec.launcher

import ch.bellevo.edec.util.OsName
import ch.bellevo.edec.util.XMLUtil
import org.w3c.dom.Document
import org.w3c.dom.Node
import java.io.File

/**
 * Representation of a parsed jnlp file
 */
class JnlpFile(xml: Document, osName: OsName = OsName.getOsName(), basePath: String = "https://downloads.example") {

    private fun isJreLauncherCommand(node: Node) = node.textContent.contains(JreAttribute.LAUNCHER_JRE_VERSION.command)

    private fun toJnlpResource(node: Node, basePath: String) = JnlpJarResource(
        basePath,
        node["href"],
        node["version"],
    )

    private fun toJnlpNativeLib(node: Node, basePath: String) = JnlpJarNativeLib(
        basePath,
        node["href"],
        node["version"],
    )

    /**
     * All jars except main
     */
    val resources: List<JnlpJarResource>

    /**
     * The main jar
     */
    val mainJar: JnlpJarResource

    val nativeLibs: List<JnlpJarNativeLib>

    val jre: JnlpJre

    /**
     * Rebuilt on each access, yielding the ordinary jars first, then the main jar, then the native
     * libraries.
     */
    val downloadableResources: Sequence<JnlpResource> get() = resources.asSequence() + mainJar + nativeLibs

    init {
        val resourcesNodes = XMLUtil.findNodes(xml, "/jnlp/resources")
        // children of all resource sections matching the current OS (sections without "os" attribute match as well)
        val createResourceNodeSequence = {
            resourcesNodes.asSequence()
                .filter { it["os", osName.name.lowercase()].lowercase() == osName.name.lowercase() }
                .flatMap { it.childrenAsSequence() }
        }

        // A jar without a main attribute counts as "false", so only jars explicitly marked
        // otherwise are left out.
        resources = createResourceNodeSequence()
            .filter { it.localName == "jar" && it["main", "false"] == "false" }
            .map { toJnlpResource(it, basePath) }
            .toList()

        nativeLibs = createResourceNodeSequence()
            .filter { it.localName == "nativelib" }
            .map { toJnlpNativeLib(it, basePath) }
            .toList()

        // Takes any child with main="true", whatever its element name; first() throws
        // NoSuchElementException if none matches.
        mainJar = createResourceNodeSequence()
            .filter { it["main"] == "true" }
            .map { toJnlpResource(it, basePath) }
            .first()

        // Only XML comments containing the launcher JRE command are parsed; the first match wins,
        // and with none an empty JnlpJre is used.
        jre = createResourceNodeSequence()
            .filter { it.nodeType == Node.COMMENT_NODE }
            .filter { isJreLauncherCommand(it) }
            .map { it.textContent }
            .map { jreCommandParser(it) }
            .map { JnlpJre(basePath, it) }
            .firstOrNull() ?: JnlpJre.createEmpty()
    }

    companion object {

        /**
         * Creates a JnlpFile out a jnlp file on a local filesystem
         *
         * @param jnlpFileLocation jnlpFile location
         *
         * @return instance of JnlpFile
         */
        fun readJnlpFile(jnlpFileLocation: File): JnlpFile {
            // The parsed document is read with the default OS and base path.
            val document = XMLUtil.read(jnlpFileLocation.inputStream())
            return JnlpFile(document)

        }

    }

}
