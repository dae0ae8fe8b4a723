package ch.bellevo.edec.util;

import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.List;

/** System utility methods */
public class SystemUtil {

	public static String getDebugVersionString() {
		String expoVit = Services.get(IConfigService.class).getVersionString();
		String user = Services.get(IConfigService.class).getUserName();
		String os = getOsNameAndVersion();
		String system = getRuntimeVersion();
		String launcher = getLauncherVersion();
		String deployment = getDeployString();
		String jvmArgs = getJVMArguments();
		// When the app was not started by the launcher, the launcher part reads "null", because
		// concatenating a null string prints that text.
		return "ExpoVit: " + expoVit + ", user:" + user + ", OS: " + os + ", runtime: " + system + ", deployment: " + deployment + ", launcher: " + launcher+ ", jvmArgs: " + jvmArgs;
	}

  private static String getJVMArguments() {
    RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
    // These are the arguments passed to the JVM itself, not the program's main arguments.
    List<String> arguments = runtimeMxBean.getInputArguments();
    return arguments.toString();
  }

  public static String getOsNameAndVersion() {
		String name = System.getProperty("os.name");
		String version = System.getProperty("os.version");
		return name + " (" + version + ")";
	}

	public static String getLauncherVersion() {
		// Null when the system property is not set.
		return System.getProperty("launcher.version");
	}

	public static String getRuntimeVersion() {
		return System.getProperty("java.runtime.version");
	}

	/** True if and only if the application was launched by the launcher */
	public static boolean isLaunchedByLauncher() {
		// Launcher detection depends solely on the "launcher.version" system property.
		return getLauncherVersion() != null;
	}

	/**
	 * Returns a string that identifies the deployment.<br>
	 * The returned string is:<ul>
	 * <li>"" if launched via the launcher</li>
	 * <li>"jar" if launched standalone via the jar file</li>
	 * </ul>
	 */
	public static String getDeployString() {
		return isLaunchedByLauncher() ? "" : "jar";
	}

	/** Whether or not "os.name" contains "windows" (ignoring case) */
	public static boolean isOsWindows() {
		return System.getProperty("os.name").toLowerCase().contains("windows");
	}

	/**
	 * Returns the end date of the certificate from the license info
	 *
	 */
	public static String getCertificateEndDate() {
		CertificateInfo certInfo = Services.get(IConfigService.class).getLicenseInfo().getCertificate();
		// When the certificate is not ready, a text from the text service is returned instead of a
		// date, so callers always get a display string.
		if (!certInfo.isReady()) {
			return Services.getText(4159);
		}
		final String data = certInfo.getCertificateData().getValue();
		final String pw= certInfo.getCertificatePassword().getValue();
		return CertificateUtil.getCertificateEndDate(data, pw);
	}

	/**
	 * Returns information about the memory
	 * A combination of "totalMemory / maxMemory in megaBytes"
	 *
	 */
	public static String getMemoryInfo() {
		// Integer division in decimal megabytes, e.g. 268435456 / 1000000 = 268. totalMemory is
		// the current heap and maxMemory its limit.
		return Runtime.getRuntime().totalMemory() / NumberUtil.ONE_MILLION + " / " +
		Runtime.getRuntime().maxMemory() / NumberUtil.ONE_MILLION + "MB";
	}

  public static File getUserHomeDir() {
    // Resolves the home directory from the "user.home" system property.
    return new File(System.getProperty("user.home"));
  }
}
