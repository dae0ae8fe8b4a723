/*
 * Presentation model behind the receipt export dialog. The constructor loads the stored import
 * extract settings once, and those settings fill the delimiter choice, the header flag, the date
 * choosers and the header and item column lists. export() checks the date range and asks for a
 * target file. It then writes the dates and column choices back into that same settings object and
 * saves it, and only after that hands a job to the backend service. The status label and the
 * progress bar are always shown or hidden together.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.model.config.conf.extract.ImportExtractInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ExtractEvvImportJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IBooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.FileChooserUtil;
import ch.bellevo.edec.util.FileUtil;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class ImpDataExportPm implements IPm {

    private JDateChooser from = new JDateChooser();
    private JDateChooser to = new JDateChooser();

    private SelectionPm delimiterPm;
    private BooleanPm showHeader;
    private JLabel statusLabel;
    /**
     * Built in the field initializer, so it already exists when the constructor calls
     * hideStatusInfo. It is indeterminate because no progress count is available.
     */
    private Component progressBar = createProgressBar();
    private ImportExtractInfo config;
    private ImpDataExportList headerDataListPm;
    private ImpDataExportList itemDataListPm;
    private List<IImportColDesc> items;
    private List<IImportColDesc> headers;

    public ImpDataExportPm() {
        statusLabel = new JLabel();
        // Must come after statusLabel is created, because it touches both the label and the
        // progress bar.
        hideStatusInfo();

        config = Services.get(IConfigService.class).getImportExtractInfo();

        delimiterPm = new SelectionPm(config.getDelimiter());
        showHeader = new BooleanPm(config.getShowHeader());

        // A date is copied only when the stored value is initialized. Otherwise the chooser stays
        // empty, and rangeValid rejects the export until the user picks a date.
        if (config.getFrom().isInitialized()) {
            from.setDate(config.getFrom().getValue());
        }
        if (config.getTo().isInitialized()) {
            to.setDate(config.getTo().getValue());
        }

        headers = ImpColDescFactory.getHeaderList(config.getColInfos());
        headerDataListPm = new ImpDataExportList(headers, null, this);

        items = ImpColDescFactory.getItemList(config.getColInfos());
        // The item list model gets the header list model as its second argument, while the header
        // model itself gets null there.
        itemDataListPm = new ImpDataExportList(items, headerDataListPm, this);
    }

    /**
     * Returns true only after the job has been handed to the backend. It returns false for an
     * invalid range, a cancelled chooser (null) or an empty selection, and in those cases the
     * settings are not saved.
     */
    public boolean export() {
        if (!rangeValid()) {
            DialogUtil.showWarningDialog(Services.getText(4706), Services.getText(4707));
            return false;
        }

        File[] files = FileChooserUtil.chooseFiles(null, Services.getText(5502), "evvImport.csv",
                Services.getText(5503));
        if (files == null) {
            return false;
        }
        if (files.length == 0) {
            return false;
        }
        // Only the first chosen file is used, and it gets the csv extension through
        // FileUtil.addExtension.
        File file = files[0];
        file = FileUtil.addExtension(file, "csv");

        // The dates go into the settings before saveConfiguration, so they are stored together
        // with the column choices.
        config.getFrom().setValue(getFromDate());
        config.getTo().setValue(getToDate());

        saveConfiguration();

        ExtractEvvImportJob job = new ExtractEvvImportJob(headers, items, getFromDate(), getToDate(), getDelimiterStr(), showHeader(), file);
        Services.get(IBackendService.class).put(job);

        return true;
    }

    private String getDelimiterStr() {
        // The delimiter passed to the job is the key of the current selection entry, not its
        // display text.
        return getDelimiter().getCurrentValue().getKey();
    }

    private boolean showHeader() {
        return getShowHeader().isSelected();
    }

    private boolean rangeValid() {
        if (getFromDate() == null) {
            return false;
        }
        if (getToDate() == null) {
            return false;
        }
        // Both dates are normalized first, and equal dates pass: when from and to are the same
        // day, compareTo returns 0 and the range is valid.
        return getFromDate().compareTo(getToDate()) <= 0;
    }

    public Date getFromDate() {
        if (from.getDate() == null) {
            return null;
        }
        return DateUtil.getNormalizedDate(from.getDate());
    }

    public Date getToDate() {
        if (to.getDate() == null) {
            return null;
        }
        return DateUtil.getNormalizedDate(to.getDate());
    }

    public Component getFrom() {
        return from;
    }

    public Component getTo() {
        return to;
    }

    private JProgressBar createProgressBar() {
        JProgressBar result = new JProgressBar();
        result.setIndeterminate(true);
        return result;
    }

    public void hideStatusInfo() {
        statusLabel.setVisible(false);
        progressBar.setVisible(false);
    }

    public void setStatusInfo(String text) {
        // Wrapping the text in html tags makes the Swing label render it as HTML, which lets long
        // messages wrap.
        statusLabel.setText("<html>" + text + "</html>");
        statusLabel.setVisible(true);
        progressBar.setVisible(true);
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    public Component getProgressBar() {
        return progressBar;
    }

    public ImpDataExportList getHeaderPm() {
        return headerDataListPm;
    }

    public ImpDataExportList getItemPm() {
        return itemDataListPm;
    }

    public void saveConfiguration() {
        // Header columns come first and item columns second, and config.update receives them as
        // one list.
        List<IImportColDesc> list = new ArrayList<>();
        list.addAll(headerDataListPm.getList());
        list.addAll(itemDataListPm.getList());
        config.update(list);
        Services.get(IConfigService.class).saveImportExtractInfo(config);
    }

    public void updateUi() {
        // Both column lists are told that their column letters changed, so each can refresh its
        // view.
        headerDataListPm.fireColumnLetterChanged();
        itemDataListPm.fireColumnLetterChanged();
    }

    public SelectionPm getDelimiter() {
        return delimiterPm;
    }

    public IBooleanPm getShowHeader() {
        return showHeader;
    }

}
