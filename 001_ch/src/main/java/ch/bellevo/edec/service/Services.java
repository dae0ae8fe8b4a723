/*
 * Gives the whole program one static entry point to a single ServiceFactory. Loading the class
 * runs the static block, which binds twenty service interfaces to their implementations, so later
 * lookups find a binding; instances are created only when first requested. Registration, get and
 * setService are synchronized on the Services class, so two threads asking for the same service at
 * once get the same instance. getText and the format helpers are shortcuts that go through the
 * text service.
 */
package ch.bellevo.edec.service;

import ch.bellevo.edec.service.app.AppService;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.BackendService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.certificate.CertificateService;
import ch.bellevo.edec.service.certificate.ICertificateService;
import ch.bellevo.edec.service.config.ConfigService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.EZVService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.form.FormService;
import ch.bellevo.edec.service.form.IFormService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.index.bordereau.BordereauService;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;
import ch.bellevo.edec.service.index.receipt.ReceiptService;
import ch.bellevo.edec.service.index.sending.IIndexService;
import ch.bellevo.edec.service.index.sending.IndexService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.logging.LoggingService;
import ch.bellevo.edec.service.masterdata.DataService;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.masterdataezv.internal.MasterDataEZVService;
import ch.bellevo.edec.service.outlook.IOutlookService;
import ch.bellevo.edec.service.outlook.OutlookService;
import ch.bellevo.edec.service.polling.IPollingService;
import ch.bellevo.edec.service.polling.PollingService;
import ch.bellevo.edec.service.printer.IPrinterService;
import ch.bellevo.edec.service.printer.PrinterService;
import ch.bellevo.edec.service.proxy.IProxyService;
import ch.bellevo.edec.service.proxy.ProxyService;
import ch.bellevo.edec.service.smtp.ISmtpService;
import ch.bellevo.edec.service.smtp.SmtpService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.service.text.internal.TextService;
import ch.bellevo.edec.service.validate.IValidateService;
import ch.bellevo.edec.service.validate.ValidateService;

public class Services {

    /**
     * Shared by all callers; getServiceFactory hands out this same object, and calls made on it
     * directly bypass the class lock used by the static methods here.
     */
    private static ServiceFactory factory = new ServiceFactory();

    static {
        // Runs once at class load; the factory checks each pair, so the key must be an interface
        // and the value a concrete class that implements it.
        add(IBackendService.class, BackendService.class);
        add(IMasterDataEZVService.class, MasterDataEZVService.class);
        add(ILoggingService.class, LoggingService.class);
        add(ITextService.class, TextService.class);
        add(IDataService.class, DataService.class);
        add(IEZVService.class, EZVService.class);
        add(IIndexService.class, IndexService.class);
        add(IConfigService.class, ConfigService.class);
        add(IFormService.class, FormService.class);
        add(IPrinterService.class, PrinterService.class);
        add(IValidateService.class, ValidateService.class);
        add(IAppService.class, AppService.class);
        add(IGuiService.class, GuiService.class);
        add(IPollingService.class, PollingService.class);
        add(IBordereauService.class, BordereauService.class);
        add(IReceiptService.class, ReceiptService.class);
        add(IProxyService.class, ProxyService.class);
        add(ICertificateService.class, CertificateService.class);
        add(IOutlookService.class, OutlookService.class);
        add(ISmtpService.class, SmtpService.class);
    }

    private static synchronized void add(Class<?> serviceInterface, Class<?> implementation) {
        factory.add(serviceInterface, implementation);
    }

    /**
     * Puts a ready instance into the cache, so later get calls return it instead of creating the
     * bound class; the instance must implement the interface, and a null instance fails with a
     * NullPointerException from getClass in the factory.
     */
    public static synchronized void setService(Class<?> serviceInterface, Object implementation) {
        factory.setService(serviceInterface, implementation);
    }

    public static ServiceFactory getServiceFactory() {
        return factory;
    }

    /**
     * Synchronized so the check-then-create in ServiceFactory.getService runs for one caller at a
     * time and each service is created once.
     */
    public static synchronized <T> T get(Class<T> serviceInterface) {
        return factory.getService(serviceInterface);
    }

    /**
     * Resolves a text id through the text service, which is created on first use.
     */
    public static String getText(int id) {
        return Services.get(ITextService.class).getText(id);
    }

    /**
     * Both numbers are text ids: format(10, 20) looks up text 10 as the pattern and fills text 20
     * into it as its single argument.
     */
    public static String format(int format, int arg) {
        return format(format, getText(arg));
    }

    public static String format(int format, String... args) {
        // The cast passes the strings to String.format as its argument list; a pattern needing
        // more arguments than given throws MissingFormatArgumentException.
        return String.format(Services.getText(format), (Object[]) args);
    }
}
