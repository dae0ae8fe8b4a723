/*
 * Starts the desktop application. It sets process-wide properties, exception handlers, locale and
 * look-and-feel, then runs the rest of startup on the event dispatch thread. That startup checks
 * the version file and exits when the version there is newer, initialises proxy and certificate
 * services, shows the main frame and an optional certificate warning, and starts the pollers. It
 * then checks a remote JNLP version off the EDT. Startup ends by starting EVV polling, or by
 * showing the license dialog when registration is incomplete. The helpers size and centre their
 * dialogs against the full screen at fixed sizes.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.certificate.ICertificateService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ExpoVitEdecExceptionHandler;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.polling.IPollingService;
import ch.bellevo.edec.service.proxy.IProxyService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.license.gui.LicenseDialog;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.SystemUtil;
import ch.bellevo.edec.util.Version;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ExpoVit {

  private static final int WINDOW_WIDTH = 1024;
  public static final int WINDOW_HEIGHT = 778;


  public static void main(String[] args) {
    // Drops any configured protocol-handler package list, so URL handler lookup does not consult
    // it.
    System.getProperties().remove("java.protocol.handler.pkgs");
    // Installed before anything else, so failures during the rest of startup reach the logging
    // service.
    setExceptionHandlers();
    Locale.setDefault(new Locale("de", "CH"));
    // Anti-aliasing properties are set before any Swing component exists.
    System.setProperty("awt.useSystemAAFontSettings","on");
    System.setProperty("swing.aatext", "true");
    setLAF();
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        logStartUp();
        addShutdownHook();
        // A false result means the version in the version file is newer and the dialog has been
        // shown; the process then exits with status 0.
        if(!safeCheckSyncRootFolderVersion()){
          System.exit(0);
        }
        // Proxy and certificate services are initialised before the frame is created and before
        // any polling starts.
        Services.get(IProxyService.class).init();
        Services.get(ICertificateService.class).init();
        createAndShowGUI();
        showCertificateExpirationWarning();
        Services.get(IPollingService.class).startStatePolling();
        Services.get(IPollingService.class).startEdecMailPolling();
        Services.get(IPollingService.class).startEvvImportPolling();
        checkAsyncForNewerVersion();
        // EVV polling starts only for a completed registration; otherwise the license dialog is
        // shown instead.
        if (Services.get(IConfigService.class).registrationComplete()) {
          Services.get(IPollingService.class).startEVVpolling();
        }
        else {
          showLicenseDialog();
        }
      }
    });
  }

  private static void showCertificateExpirationWarning() {
    if (!CertificateExpirationDialog.showCertificateExpirationWarning()) {
      return;
    }
    CertificateExpirationDialog dialog = new CertificateExpirationDialog();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres a 650 by 350 dialog within the full screen rectangle.
    DialogUtil.centerDialog(dialog, 650, 350, new Rectangle(0,0, screenSize.width, screenSize.height));
    dialog.setVisible(true);
  }

  /**
   * Any exception from the check, such as a missing or unreadable version file, counts as
   * "continue startup".
   */
  private static boolean safeCheckSyncRootFolderVersion() {
    try {
      return checkSyncRootFolderVersion();
    }
    catch (Exception e) {
      return true;
    }
  }

  /**
   * Reads only the first line of the version file, and a null line (an empty file) lets startup
   * continue. Startup also continues when Version.majorMinorEquals matches or when
   * Version.isSmaller(current, fileVersion) is false. Otherwise a dialog chosen by launch mode is
   * shown and false is returned.
   */
  private static boolean checkSyncRootFolderVersion() throws Exception {
    File path = Services.get(IConfigService.class).getVersionFilePath();
    BufferedReader reader = new BufferedReader(new FileReader(path));
    String rootFolderVersion;
    try {
      rootFolderVersion = reader.readLine();
    }
    finally {
      // Closing in finally releases the file even when readLine throws.
      reader.close();
    }
    if (rootFolderVersion == null) {
      return true;
    }
    String currentVersion = Services.get(IConfigService.class).getVersionString();
    if (Version.majorMinorEquals(rootFolderVersion, currentVersion)) {
      return true;
    }
    if (!Version.isSmaller(currentVersion, rootFolderVersion)) {
      return true;
    }
    String title = Services.getText(1572);
    EscapeDialog dialog = SystemUtil.isLaunchedByLauncher()
        ? new RootFolderNewerDialogLauncher(title, rootFolderVersion, currentVersion)
        : new RootFolderNewerDialogRunnableJar(title, rootFolderVersion, currentVersion);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    DialogUtil.centerDialog(dialog, 650, 350, new Rectangle(0,0, screenSize.width, screenSize.height));
    dialog.setVisible(true);
    return false;
  }

  private static void checkAsyncForNewerVersion() {
    // doInBackground runs off the EDT and returns the version attribute of the first jnlp element.
    // A missing element or attribute throws there, surfaces from get() in done, and is logged
    // rather than shown.
    SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {
      @Override
      protected String doInBackground() throws Exception {
        // The address comes from the update.url system property when set, otherwise from the
        // built-in default.
        URL url = new URL(System.getProperty("update.url", "http://updates.example/deploy-beta/run.jnlp"));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // the remote file is untrusted: no external entities or DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(url.openStream());
        Node el = doc.getElementsByTagName("jnlp").item(0);
        return el.getAttributes().getNamedItem("version").getNodeValue();
      }

      @Override
      protected void done() {
        try {
          String remoteVersion = get();
          String localVersion = Services.get(IConfigService.class).getVersionString();
          // No dialog appears when major and minor match, or when the local version is not smaller
          // than the remote one.
          if (Version.majorMinorEquals(localVersion, remoteVersion)) {
            return;
          }
          if (Version.isSmaller(localVersion, remoteVersion)) {
            showUpdateDialog(remoteVersion);
          }
        }
        catch (Exception e) {
          Services.get(ILoggingService.class).logSilentWithBugMail(e, "Failed to get version from JNLP-file");
        }
      }
    };
    worker.execute();
  }

  private static void showUpdateDialog(String remoteVersion) {
    String title = "Update " + remoteVersion;
    EscapeDialog dialog = SystemUtil.isLaunchedByLauncher()
        ? new UpdateDialogLauncher(title)
        : new UpdateDialogRunnableJar(title);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    DialogUtil.centerDialog(dialog, 650, 350, new Rectangle(0,0, screenSize.width, screenSize.height));
    dialog.setVisible(true);
  }

  private static void setLAF() {
    // Tooltips stay visible for 10000 ms.
    ToolTipManager.sharedInstance().setDismissDelay(10000);
    try {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      // Tab colours are taken from Design so the tabbed panes match the panel background.
      UIManager.put("TabbedPane.background", Design.TAB_DISABLED_BG);
      UIManager.put("TabbedPane.selected", Design.BG);
      UIManager.put("TabbedPane.contentAreaColor", Design.BG);
    }
    catch (UnsupportedLookAndFeelException e) {
      Check.fail(e);
    }
  }

  private static void setExceptionHandlers() {
    // Names the handler class by name for exceptions thrown on the AWT event dispatch thread.
    System.setProperty("sun.awt.exception.handler", ExpoVitEdecExceptionHandler.class.getName());

    // Covers other threads. It moves logging onto the EDT, logs ignorable exceptions silently, and
    // reports all others with the thread name.
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(final Thread t, final Throwable e) {
        SwingUtilities.invokeLater(new Runnable() {
          @Override
          public void run() {
            if(ExpoVitEdecExceptionHandler.isIgnorableException(e)) {
              Services.get(ILoggingService.class).logSilent(e, "Default-handler: Ignorable Exception");
              return;
            }
            Services.get(ILoggingService.class).logUncaughtException(e, t.getName());
          }
        });
      }
    });
  }

  private static void addShutdownHook() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        Services.get(ILoggingService.class).logSilent("ExpoVit closed");
      }
    };
    // The hook runs at JVM exit, including the System.exit during the version check, and logs the
    // close.
    Runtime.getRuntime().addShutdownHook(new Thread(runnable));
  }

  private static void logStartUp() {
    Services.get(ILoggingService.class).logSilent("ExpoVit started." + " " + SystemUtil.getDebugVersionString());
  }

  @SuppressWarnings("unused")
  private static void logSystemProperties() {
    // Builds one "key: value" line per system property and logs them as a single silent message.
    StringBuilder result = new StringBuilder();
    for (Map.Entry<Object,Object> e : System.getProperties().entrySet()) {
        result.append(e.getKey());
        result.append(": ");
        result.append(e.getValue());
        result.append("\n");
    }
    Services.get(ILoggingService.class).logSilent(result.toString());
  }

  private static void showLicenseDialog() {
    new LicenseDialog().setVisible(true);
  }

  private static void createAndShowGUI() {
    JFrame frame = Services.get(IGuiService.class).createMainFrame();
    // Maximised after sizing, so 1024 by 778 serves as the size when the frame is restored.
    frame.setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
    frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
    frame.setVisible(true);
  }

  /**
   * Centres a 500 by 300 dialog that shows the given text with a link to the given url.
   */
  private static void showJREVersionDialog(String url, String text) {
    WebStartVersionDialog dialog = new WebStartVersionDialog("ExpoVit e-dec", "link", url, text);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    DialogUtil.centerDialog(dialog, 500, 300, new Rectangle(0,0, screenSize.width, screenSize.height));
    dialog.setVisible(true);
  }

}
