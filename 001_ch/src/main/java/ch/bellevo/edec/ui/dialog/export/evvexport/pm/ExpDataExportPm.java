/*
 * Presentation model for the data export dialog. It holds the date range pickers, the delimiter
 * and show-header choices, the status widgets and the two column tables. The constructor fills all
 * of these from the stored export configuration. export checks the range, asks for a target file,
 * writes the dates and column choices back to the configuration, saves it, and queues a background
 * job with the same header and item lists. Table edits call updateUi so the column letters stay in
 * step.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.model.config.conf.extract.ExportExtractInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ExtractEvvExportJob;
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

public class ExpDataExportPm implements IPm {

    private JDateChooser from = new JDateChooser();
    private JDateChooser to = new JDateChooser();
    private SelectionPm delimiterPm;
    private BooleanPm showHeader;
    private JLabel statusLabel;
    /**
     * Field initializers run before the constructor body, so the progress bar already exists when
     * the constructor calls hideStatusInfo.
     */
    private Component progressBar = createProgressBar();
    private ExportExtractInfo config;
    private ExpDataExportList headerDataListPm;
    private ExpDataExportList itemDataListPm;
    private List<ExpColDesc> items;
    private List<ExpColDesc> headers;

    public ExpDataExportPm() {
        // The label must exist before hideStatusInfo runs, because that method hides it along with
        // the progress bar.
        this.statusLabel = new JLabel();
        hideStatusInfo();
        this.config = Services.get(IConfigService.class).getExportExtractInfo();
        this.delimiterPm = new SelectionPm(config.getDelimiter());
        this.showHeader = new BooleanPm(config.getShowHeader());
        // A picker stays empty when its stored date is not initialized, and rangeValid then fails
        // until the user picks a date.
        if (this.config.getFrom().isInitialized()) {
            this.from.setDate(this.config.getFrom().getValue());
        }
        if (this.config.getTo().isInitialized()) {
            this.to.setDate(this.config.getTo().getValue());
        }
        headers = ExpColDescFactory.getHeaderList(this.config.getColInfos());
        headerDataListPm = new ExpDataExportList(headers, null, this);
        items = ExpColDescFactory.getItemList(this.config.getColInfos());
        // The item table takes the header table as its predecessor, so item letters start after
        // the enabled header columns. With five enabled headers, the first enabled item shows "F".
        itemDataListPm = new ExpDataExportList(items, headerDataListPm, this);
    }


    public boolean export() {
        if (! rangeValid()) {
            DialogUtil.showWarningDialog(Services.getText(4706), Services.getText(4707));
            return false;
        }
        File[] files = FileChooserUtil.chooseFiles(null, Services.getText(5502), "evvExport.csv", Services.getText(5503));
        // A null or empty selection counts as a cancel: export returns false without touching the
        // configuration.
        if (files == null) {
            return false;
        }
        if (files.length == 0) {
            return false;
        }
        File file = files[0];
        file = FileUtil.addExtension(file, "csv");
        // The chosen range is written back so the next dialog opens with it, because the
        // constructor reads it from the configuration.
        this.config.getFrom().setValue(getFromDate());
        this.config.getTo().setValue(getToDate());
        saveConfiguration();
        // The job gets the same description lists the tables show, so their enabled flags match
        // the current checkboxes.
        ExtractEvvExportJob job = new ExtractEvvExportJob(headers, items, getFromDate(), getToDate(), getDelimiterStr(), showHeader(), file);
        final IBackendService service = Services.get(IBackendService.class);
        service.put(job);
        return true;
    }

    private String getDelimiterStr() {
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
        // Equal dates pass, so a range of one day is allowed. Both dates are compared after
        // DateUtil normalization.
        return getFromDate().compareTo(getToDate()) <= 0;
    }

    public Date getFromDate() {
        if (this.from.getDate() == null) {
            return null;
        }
        return DateUtil.getNormalizedDate(this.from.getDate());
    }

    public Date getToDate() {
        if (this.to.getDate() == null) {
            return null;
        }
        return DateUtil.getNormalizedDate(this.to.getDate());
    }

    public Component getFrom() {
        return this.from;
    }

    public Component getTo() {
        return this.to;
    }

    private JProgressBar createProgressBar() {
        JProgressBar result = new JProgressBar();
        result.setIndeterminate(true);
        return result;
    }

    public void hideStatusInfo() {
        this.statusLabel.setVisible(false);
        this.progressBar.setVisible(false);
    }

    public void setStatusInfo(final String text) {
        // The html wrapper makes the Swing label treat the text as HTML.
        this.statusLabel.setText("<html>" + text + "</html>");
        this.statusLabel.setVisible(true);
        this.progressBar.setVisible(true);
    }

    public JLabel getStatusLabel() {
        return this.statusLabel;
    }

    public Component getProgressBar() {
        return this.progressBar;
    }

    public ExpDataExportList getHeaderPm() {
        return headerDataListPm;
    }

    public ExpDataExportList getItemPm() {
        return itemDataListPm;
    }


    public void saveConfiguration() {
        // Header entries come first, then item entries, all in one list passed to config.update
        // before saving.
        List<ExpColDesc> list = new ArrayList<>();
        list.addAll(this.headerDataListPm.getList());
        list.addAll(this.itemDataListPm.getList());
        this.config.update(list);
        Services.get(IConfigService.class).saveExportExtractInfo(this.config);
    }

    public void updateUi() {
        // Both tables refresh because a header toggle shifts every item letter.
        headerDataListPm.fireColumnLetterChanged();
        itemDataListPm.fireColumnLetterChanged();
    }

    public SelectionPm getDelimiter() {
        return this.delimiterPm;
    }


    public IBooleanPm getShowHeader() {
        return this.showHeader;
    }

}
