/*
 * A downloadable jar that must be unzipped, named by its href plus a version suffix.
 */
package ch.bellevo.edec.launcher

data class JnlpJarNativeLib(
    private val basePath: String,
    val href: String,
    private val version: String
): JnlpResource {
    /**
     * Every ".jar" in href is removed first, so "a.jar" with version "3" gives "a__V3.jar".
     */
    override val fileName = href.replace(".jar", "") + "__V" + version + ".jar"
    override fun getUrl(): String = basePath + "/" + fileName
    override val unzipRequired = true
}
