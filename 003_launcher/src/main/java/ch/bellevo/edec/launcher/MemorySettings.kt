/*
 * Adds a maximum-heap -Xmx option to JVM arguments only when a value is set.
 */
package ch.bellevo.edec.launcher

class MemorySettings(
    private val maxMemory: String = ""
) {

    fun addCommandLineArgs(args: MutableList<String>) {
        if (maxMemory.isEmpty()) {
            return
        }
        args.apply {
            add("-Xmx${maxMemory}")
        }
    }
}
