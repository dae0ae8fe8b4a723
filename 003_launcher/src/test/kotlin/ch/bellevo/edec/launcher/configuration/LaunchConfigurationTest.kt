/*
 * Builds a launch configuration from the run.jnlp already in a working directory, with no
 * download. It expects each resource to map to its versioned file under jars.
 */
package ch.bellevo.edec.launcher.configuration

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class LaunchConfigurationTest {

    @Test
    fun localConfigurationUsesTheFilesOfTheWorkingDirectory(@TempDir workingDir: File) {
        workingDir.resolve("run.jnlp").writeText("""
            <jnlp spec="1.0+" version="1.0.0">
              <resources>
                <jar href="dep.jar" version="2"/>
                <jar href="app.jar" version="1.0" main="true"/>
                <nativelib href="native.jar" version="3"/>
              </resources>
            </jnlp>""".trimIndent())

        val configuration = LaunchConfiguration.compileLocalConfiguration(workingDir)

        val jars = workingDir.resolve("jars")
        assertEquals(
            listOf(jars.resolve("dep__V2.jar"), jars.resolve("app__V1.0.jar"), jars.resolve("native__V3.jar")),
            configuration.resources.values.map { it.file })
        // Only the nativelib has to be unzipped. Both lists follow the JNLP order.
        assertEquals(listOf(false, false, true), configuration.resources.values.map { it.unzipRequired })
    }
}
