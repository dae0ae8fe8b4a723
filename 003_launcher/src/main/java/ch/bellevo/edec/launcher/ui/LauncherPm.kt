package ch.bellevo.edec.launcher.ui

const val BASE_URL = "https://launcher.vendor.example"

/**
 * Built from BASE_URL, so changing the base moves the JNLP location too.
 */
private const val JNLP = BASE_URL + "/run.jnlp"
