/*
 * Unchecked exception naming the failed JNLP URL and wrapping its cause.
 */
package ch.bellevo.edec.launcher.download

class JnlpDownloadFailed(url: String, cause: Exception) :
        RuntimeException("Could not download JNLP. URL: '$url'", cause)
