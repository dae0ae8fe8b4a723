/*
 * A downloadable jar that is kept as is and never unzipped.
 */
package ch.bellevo.edec.launcher

data class JnlpJarResource(
    private val basePath: String,
    val href: String,
    private val version: String
): JnlpResource {
    override val fileName = href.replace(".jar", "") + "__V" + version + ".jar"
    /**
     * The URL is basePath, a slash, then the versioned fileName.
     */
    override fun getUrl(): String = basePath + "/" + fileName
    override val unzipRequired = false
}
