/*
 * Schedules Swing timers that queue backend jobs or fire UI actions in the background. These are a
 * daily eVV fetch, an hourly status-mail fetch, a daily license-state check, and a 20-second check
 * against the configured import download time, plus a one-shot download at startup. Each tick
 * reads the configuration again, so gates such as module flags or registration take effect without
 * restarting the timer. The state check fetches StateInfo on a SwingWorker thread and, on the
 * event thread, copies changed license and billing states into the stored LicenseInfo. It saves
 * that info only when something changed.
 */
package ch.bellevo.edec.service.polling;

import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.crm.ws.customer.v4.StateInfoV4;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.edecmail.GetStatusEmailListJob;
import ch.bellevo.edec.service.backend.jobs.evv.FetchAllEvvJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.bugreport.SendBugReportFacade;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.action.FetchBordereauAction;
import ch.bellevo.edec.util.Const;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

import javax.swing.SwingWorker;
import javax.swing.Timer;

public class PollingService implements IPollingService {

    /**
     * Minute of the hour last seen by timeMachts. It starts at 0, so a first check that falls in
     * minute 0 counts as already seen.
     */
    private int moduleImportPollingCurrentMinue;

    @Override
    public void startEVVpolling() {
        // This option is read only once; if it is off, no timer is created, and turning it on
        // later has no effect until this method runs again.
        if (!Services.get(IConfigService.class).getOptionInfo().getEvvInfo().getAutoDownloadAfterStartup().getValue()) {
            return;
        }

        Timer timer = new Timer(Const.MS_DAY, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Registration and the export module are checked on every tick, so the daily fetch
                // only runs while both hold at that moment.
                if (!Services.get(IConfigService.class).registrationComplete()) {
                    return;
                }
                if (!Services.get(IConfigService.class).isModuleExport()) {
                    return;
                }

                Services.get(IBackendService.class).put(new FetchAllEvvJob(true));
                Services.get(ILoggingService.class).logSilent("eVVs fetched.");
            }
        });
        // The first fetch runs 5 minutes (300000 ms) after start, then once per Const.MS_DAY.
        timer.setInitialDelay(5 * 60 * 1000);
        timer.start();
    }

    @Override
    public void startEdecMailPolling() {
        Timer timer = new Timer(Const.MS_HOUR, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Without a certificate, or with the export module off, the tick does nothing and
                // the next one comes an hour later.
                if (!Services.get(IConfigService.class).hasCertificate()) {
                    return;
                }
                if (!Services.get(IConfigService.class).isModuleExport()) {
                    return;
                }

                Services.get(IBackendService.class).put(new GetStatusEmailListJob());
                Services.get(ILoggingService.class).logSilent("StatusEmailList fetched.");
            }
        });
        // The first status-mail fetch runs 400000 ms (about 6.7 minutes) after start.
        timer.setInitialDelay(400000);
        timer.start();
    }

    @Override
    public void startStatePolling() {
        // 24 * 60 * 60 * 1000 = 86400000 ms, one day; the first check runs 5 s after start.
        Timer timer = new Timer(24 * 60 * 60 * 1000, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!Services.get(IConfigService.class).isRegistered()) {
                    return;
                }

                // The network call is handed to a SwingWorker so the timer's event-thread tick
                // does not block on it.
                fetchStateInfo();
            }
        });
        timer.setInitialDelay(5000);
        timer.start();
    }

    private void fetchStateInfo() {
        SwingWorker<StateInfoV4, Void> worker = new SwingWorker<StateInfoV4, Void>() {

            @Override
            protected StateInfoV4 doInBackground() throws Exception {
                String guid = Services.get(IConfigService.class).getGuid();
                return CustomerManagementFacade.getStateInfo(guid);
            }

            @Override
            protected void done() {
				// This is logged before the result is inspected, so it also appears when the fetch
				// failed.
				Services.get(ILoggingService.class).logSilent("StateInfo fetched.");
                try {
                    // get() rethrows a background failure wrapped in an exception, which is why
                    // the catch inspects getCause. An unknown GUID is ignored silently; other
                    // failures are logged.
                    StateInfoV4 result = get();
                    saveStateInfo(result);
                } catch (Exception e) {
                    if (!(e.getCause() instanceof UnknownGuid_Exception)) {
                        Services.get(ILoggingService.class).logSilent(e, "failed to fetch StateInfo");
                    }
                }
                handleLicenseInfo();
            }
        };
        worker.execute();
    }

    private void handleLicenseInfo() {
    }


    /**
     * If the eVV import state comes back as DEMO, nothing is updated, not even the export or
     * billing states.
     */
    private void saveStateInfo(StateInfoV4 result) {
        if (result.getLicenseStateEvvImport().equals(LicenseState.DEMO)) {
            return;
        }

        LicenseInfo info = Services.get(IConfigService.class).getLicenseInfo();

        boolean save = false;

        // Each differing license state is reported in a bug report with its old and new value,
        // then written into info and marked for saving.
        if (info.getLicenseStateEdecExportValue() != result.getLicenseStateEdecExport()) {
            SendBugReportFacade.send(false,
                    "Adjusting License-State e-dec  Export: " + info.getLicenseStateEdecExportValue() + " - "
                            + result.getLicenseStateEdecExport());
            info.setLicenseStateEdecExportValue(result.getLicenseStateEdecExport());
            save = true;
        }
        if (info.getLicenseStateEvvExportRawValue() != result.getLicenseStateEvvExport()) {
            SendBugReportFacade.send(false,
                    "Adjusting License-State eVV Export: " + info.getLicenseStateEvvExportValue() + " - "
                            + result.getLicenseStateEvvExport());
            info.setLicenseStateEvvExportValue(result.getLicenseStateEvvExport());
            save = true;
        }

        if (info.getLicenseStateEvvImportValue() != result.getLicenseStateEvvImport()) {
            // Only this report carries a freshly created exception, so it includes the call stack
            // of this point.
            SendBugReportFacade.send(false,
                    new RuntimeException("Exception for Stack Trace"),
                    "Adjusting License-State eVV Import: " + info.getLicenseStateEvvImportValue() + " - "
                            + result.getLicenseStateEvvImport());
            info.setLicenseStateEvvImportValue(result.getLicenseStateEvvImport());
            save = true;
        }

        // A billing state change is stored without sending any report.
        if (info.getbillingStateValue() != result.getBillingState()) {
            info.getBillingState().setValue(result.getBillingState());
            save = true;
        }

        // The info is saved at most once per fetch, and only when at least one value differed.
        if (save) {
            Services.get(IConfigService.class).saveLicenseInfo(info);
        }
    }

    @Override
    public void startEvvImportPolling() {
        // Checks every 20 s, starting 200 s after start, and three configuration gates are re-read
        // on each tick.
        Timer timer = new Timer(20000, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!Services.get(IConfigService.class).hasLicenseForModuleImport()) {
                    return;
                }
                if (!Services.get(IConfigService.class).isModuleImport()) {
                    return;
                }
                if (!Services.get(IConfigService.class).getOptionInfo().getModuleImportInfo().getAutoDownload().getValue()) {
                    return;
                }

                // timeMachts returns true at most once per minute, so the 20-second ticks trigger
                // at most one download for a matching minute.
                if (timeMachts()) {
                    // The action is invoked directly with a null event, on the event thread where
                    // Swing timers fire.
                    Services.get(IActionService.class).getAction(FetchBordereauAction.class).actionPerformed(null);
                }
            }
        });
        timer.setInitialDelay(200000);
        timer.start();

        // "on startup" logic
        timer = new Timer(5000, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!Services.get(IConfigService.class).hasLicenseForModuleImport()) {
                    return;
                }
                if (!Services.get(IConfigService.class).isModuleImport()) {
                    return;
                }
                if (Services.get(IConfigService.class).getOptionInfo().getModuleImportInfo().getDownloadAfterStartup().getValue()) {
                    Services.get(IActionService.class).getAction(FetchBordereauAction.class).actionPerformed(null);
                }
            }
        });
        timer.setRepeats(false);
        timer.start();
    }

    private boolean timeMachts() {
        String time = Services.get(IConfigService.class).getOptionInfo().getModuleImportInfo().getDownloadTime().getValue();
        // The time must be exactly two digits, a colon and two digits, e.g. "07:30"; "7:30"
        // returns false without touching the minute field.
        if (!time.matches("\\d\\d\\:\\d\\d")) {
            return false;
        }
        String[] segs = time.split("\\:");

        GregorianCalendar now = new GregorianCalendar();
        int currentHour = now.get(GregorianCalendar.HOUR_OF_DAY);
        int currentMinute = now.get(GregorianCalendar.MINUTE);

        // With 20-second ticks, about three ticks fall in the same minute; only the first one gets
        // past this check.
        if (this.moduleImportPollingCurrentMinue == currentMinute) {
            return false;
        } else {
            // The minute is recorded before the time comparison, so any new minute is marked as
            // seen even when it does not match.
            this.moduleImportPollingCurrentMinue = currentMinute;
        }

        // Example: with "07:30", a tick at 07:30:10 returns true, and ticks at 07:30:30 and
        // 07:30:50 return false. A value like "25:99" passes the format check but never matches.
        return currentHour == Integer.parseInt(segs[0]) && currentMinute == Integer.parseInt(segs[1]);
    }
}
