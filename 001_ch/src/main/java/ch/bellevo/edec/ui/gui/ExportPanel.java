/*
 * Builds the main window content: a toolbar strip with a status display on top, and below it a
 * four-tab pane for templates, import, the sending list and the current sending. The sending tab
 * holds one container whose single SendingPanel is rebuilt by setSending each time the app service
 * reports a new current sending. setSending disposes the previous sending presentation model, asks
 * exportPm for a new one, and registers listeners on it. Those listeners keep the sending tab's
 * title, icon and error marker in step with the sending and the app state. createContent must
 * assign tabbedPane before any listener is added or setSending runs.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.AppState;
import ch.bellevo.edec.service.app.IAppChangedListener;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.tabs.AppStateAwareTabPane;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;
import ch.bellevo.edec.ui.gui.imp.ImportPanel;
import ch.bellevo.edec.ui.gui.sending.SendingPanel;
import ch.bellevo.edec.ui.gui.sendinglist.SendingListPanel;
import ch.bellevo.edec.ui.gui.templates.TemplatePanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.ExportPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

/**
 * GUI of the ExportApplication.
 */
public class ExportPanel extends JPanel {

	/**
	 * Icon resource paths resolved through IconLoader; the sending tab switches between
	 * ICON_SENDING and ICON_TEMPLATE as the app state changes.
	 */
	private static final String ICON_SENDING = "icon/sending-32x36.png"; //$NON-NLS-1$
	private static final String ICON_SENDINGLIST = "icon/sendinglist-32x36.png"; //$NON-NLS-1$
	private static final String ICON_TEMPLATE = "icon/Template-32x36.png"; //$NON-NLS-1$
	private static final String ICON_IMPORT = "icon/Import-32x36.png"; //$NON-NLS-1$

	/**
	 * The sending tab's component is this container, which is never replaced; setSending only
	 * empties it and adds a new SendingPanel.
	 */
	private DefaultPanel sendingPanelContainer = new DefaultPanel();

	/**
	 * These indices follow the order of the addTab calls in createContent, so reordering those
	 * calls means changing these values.
	 */
	private static final int TEMPLATE_TAB = 0;
	private static final int IMPORT_TAB = 1;
	private static final int SENDING_LIST_TAB = 2;
	private static final int SENDING_TAB = 3;
	private TabbedPane tabbedPane;
	/**
	 * Set by each setSending call, including the one in the constructor, so the select methods
	 * below can delegate to it.
	 */
	private SendingPanel currentSendingPanel;
	private final ExportPm exportPm;

	/**
	 * Constructor
	 * @param exportPm ExportPm for the panel.
	 */
	public ExportPanel(ExportPm exportPm) {
		// Assigned first because createContent and the listener setup both read exportPm.
		this.exportPm = exportPm;
		sendingPanelContainer.setLayout(new BorderLayout());
		setLayout(new BorderLayout());
		setBackground(Design.BG);

		// createContent assigns tabbedPane, which addTabListener, addSendingListener and
		// setSending all use, so it must run before them.
		add(createToolbarPanel(), BorderLayout.NORTH);
		add(createContent(), BorderLayout.CENTER);
		addTabListener();
		addSendingListener();
		// Shows the sending that is already current at startup; later switches arrive through
		// sendingChanged.
		setSending(Services.get(IAppService.class).getCurrentSending());
	}

	private void addTabListener() {
		tabbedPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// Every selection change is reported to the action service with the new index, and
				// selecting the import tab also refreshes the import model each time.
				Services.get(IActionService.class).tabChanged(tabbedPane.getSelectedIndex());
				if (tabbedPane.getSelectedIndex() == IMPORT_TAB) {
					Services.get(IGuiService.class).refreshImportModel(false);
				}
			}
		});
	}

	private void addSendingListener() {
		// The registration returned by addChangeListener is handed to exportPm, so this listener
		// lives as long as exportPm rather than one sending.
		exportPm.add(Services.get(IAppService.class).addChangeListener(new IAppChangedListener() {
			@Override
			public void sendingChanged(Sending sending) {
				setSending(sending);
			}

			@Override
			public void stateChanged(AppState state, File template) {
				// A state change alone, for example from sending to template, changes both the
				// title prefix and the icon, so both are recomputed without rebuilding the panel.
				Sending sending = getAppService().getCurrentSending();
				updateTitle(sending);
				updateIcon(state);
			}
		}));
	}

	/**
	 * Set either the template icon, or the sending Icon, depending on the current state.
	 * @param state the current AppState.
	 */
	protected void updateIcon(AppState state) {
		// Any state other than template, including newSending, shows the sending icon.
		if (state == AppState.template) {
			tabbedPane.setIconAt(SENDING_TAB, getIcon(ICON_TEMPLATE));
		}
		else {
			tabbedPane.setIconAt(SENDING_TAB, getIcon(ICON_SENDING));
		}
	}

	private IAppService getAppService() {
		return Services.get(IAppService.class);
	}

	private void addTraderDeclarationNumberListener(final Sending sending) {
		// The registration goes into the current sending model's disposables, so it is released
		// when setSending disposes that model; each setSending adds one for its new sending.
		exportPm.getCurrentSendingPm().getDisposables().add(sending.addChangeListener(new IChangeListener() {
			@Override
			public void changed(INode source, IChangeInfo info) {
				updateTitle(sending);
			}
		}));
	}

	private void updateTitle(Sending sending) {
		// Example: with pending changes, in the sending state, and with number "A1", the title is
		// "*" followed by text 406, a space and "A1"; without pending changes there is no
		// asterisk.
		String title = (sending.hasPendingChanges() ? "*" : "") + getSendingTitle(sending.getTraderDeclarationNumber());  //$NON-NLS-1$//$NON-NLS-2$
		tabbedPane.setTitleAt(SENDING_TAB, title);
	}

	private String getSendingTitle(String traderDeclarationNumber) {
		// The prefix depends on the app state, not on the sending; in the sending state an empty
		// number adds no space, and the number must not be null because isEmpty is called on it.
		switch (getAppService().getAppState()) {
		case newSending:
			return getText(405);
		case sending:
			return getText(406) + (traderDeclarationNumber.isEmpty() ? "" : " ") + traderDeclarationNumber; //$NON-NLS-1$ //$NON-NLS-2$
		case template:
			return getText(407) + " " +  getAppService().getCurrentTemplate().getName(); //$NON-NLS-1$
		default:
			throw Check.fail("unknown state");
		}
	}

	private Component createToolbarPanel() {
		DefaultPanel result = new DefaultPanel();
		// The toolbar takes the growing first column and the status display a fixed column to its
		// right, with zero insets and gaps in a single row.
		result.setLayout(new MigLayout("fill", "0[grow]0[]0", "0[]0"));
		result.add(Services.get(IActionService.class).createToolbar(), "growx");
		result.add(Services.get(IGuiService.class).getStatusDisplay(), "growy");
		return result;
	}

	private Component createContent() {


		tabbedPane = new AppStateAwareTabPane(exportPm.getDisposables(), new MainPanelColorStrategy());
		tabbedPane.setOpaque(false);
		tabbedPane.setPreferredSize(new Dimension(500, 500));
		// Keeps the pane's current font family, but bold at 12 points.
		Font font = new Font(tabbedPane.getFont().getName(), Font.BOLD, 12);
		tabbedPane.setFont(font);

		tabbedPane.addTab(getText(404), getIcon(ICON_TEMPLATE), new TemplatePanel());
		tabbedPane.addTab(getText(408), getIcon(ICON_IMPORT), new ImportPanel());
		tabbedPane.addTab(getText(402), getIcon(ICON_SENDINGLIST), new SendingListPanel(exportPm));
		// Starts with an empty title; updateTitle, called from setSending in the constructor,
		// fills it in.
		tabbedPane.addTab("", getIcon(ICON_SENDING), sendingPanelContainer);

		tabbedPane.setBackgroundAt(0, Color.blue);
		return tabbedPane;
	}

	private void setSending(final Sending sending) {
		// Before the first sending there is no model to dispose; afterwards, the old panel is
		// removed and the old model is disposed recursively, which also releases the listeners
		// held in its disposables.
		if (exportPm.hasCurrentSending()) {
			sendingPanelContainer.removeAll();
			ReflectionUtil.recursiveDispose(exportPm.getCurrentSendingPm());
		}

		// Error markers belong to the previous sending; the new error listener sets them again for
		// the new one.
		tabbedPane.removeAllErrors();

		// Must precede the lines below, because the SendingPanel and both listener methods read
		// getCurrentSendingPm.
		exportPm.createNewSendingPm(sending);
		sendingPanelContainer.add(currentSendingPanel = new SendingPanel(exportPm.getCurrentSendingPm()));
		// Re-lays out the tabs after the container's child has been swapped.
		tabbedPane.validate();
		updateTitle(sending);
		addErrorListener();
		addTraderDeclarationNumberListener(sending);
	}

	private void addErrorListener() {
		exportPm.getCurrentSendingPm().add(new IErrorListener() {
			@Override
			public void change(ErrorInfo errorInfo) {
				// The sending tab's marker follows each ErrorInfo: it is set while hasError is
				// true and removed otherwise.
				if (errorInfo.hasError()) {
					tabbedPane.setError(SENDING_TAB, errorInfo);
				}
				else {
					tabbedPane.removeError(SENDING_TAB);
				}
			}
		});
	}

	/**
	 * Select the import tab.
	 */
	public void selectImport() {
		tabbedPane.setSelectedIndex(IMPORT_TAB);
	}

	/**
	 * Select the template tab.
	 */
	public void selectTemplate() {
		tabbedPane.setSelectedIndex(TEMPLATE_TAB);
	}

	/**
	 * Select the sending list tab.
	 */
	public void selectSendingList() {
		tabbedPane.setSelectedIndex(SENDING_LIST_TAB);
	}

	/**
	 * Select the sending tab.
	 */
	public void selectSending() {
		tabbedPane.setSelectedIndex(SENDING_TAB);
	}

	/**
	 * Selects the header of the current sending.
	 */
	public void selectHeader() {
		// The sending tab is selected first so that the inner selection happens on the visible
		// panel.
		selectSending();
		currentSendingPanel.selectHeader();
	}

	/**
	 * Selects the item list of the current sending.
	 */
	public void selectItemList() {
		selectSending();
		currentSendingPanel.selectItemList();
	}

	/**
	 * Selects the forms of the current sending.
	 */
	public void selectForms() {
		selectSending();
		currentSendingPanel.selectForms();
	}

	private Icon getIcon(String string) {
		return IconLoader.getIcon(string);
	}

	/**
	 * Looks up the UI text for a numeric id on each call through ITextService.
	 */
	private String getText(int id) {
		return Services.get(ITextService.class).getText(id);
	}
}
