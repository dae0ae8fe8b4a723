/*
 * Reads the customs office list from a classpath XML resource with a SAX parser into the
 * notificationCode domain of the caller's map. The customsOffices element creates and registers
 * the body. Each customsOffice element that passes the date check adds one value, keyed by office
 * number, whose four language texts are the same combined label.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CustomsOfficeLoader extends DefaultHandler {
    
    private static final String OFFICES = "customsOffices";
    private static final String OFFICE = "customsOffice";
    
    private static final String VALID_FROM = "validFrom";
    private static final String VALID_TO = "validTo";
    private static final String NUMBER = "number";
    private static final String PREFIX = "prefix";
    private static final String NAME = "name";
    private static final String ADDRESS = "address";
    private static final String CITY = "city";
    
    private DomainDataBody currentOffices;
    private DomainValue currentCountry;
    private final Map<Domain, DomainDataBody> domainData;
    
    public CustomsOfficeLoader(Map<Domain, DomainDataBody> domainData) {
        this.domainData = domainData;
    }
    
    /**
     * Any exception from parsing is handed to Check.fail instead of propagating.
     */
    public void load() {
        try {
            readFile("edecCustomsOffices.xml");
        } catch (Exception e) {
            Check.fail(e);
        }
    }
    
    private void readFile(String fileName) throws Exception {
        InputStream inputStream = CustomsOfficeLoader.class.getResourceAsStream("data/" + fileName);
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        parser.parse(inputStream, this);
    }
    
    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals(OFFICES)) {
            handleStartOffices();
        } else if (name.equals(OFFICE)) {
            handleOffice(attributes);
        }
    }
    
    private void handleOffice(Attributes attributes) {
        if (!DateUtil.isValid(attributes.getValue(VALID_FROM), attributes.getValue(VALID_TO))) {
            return;
        }
        // Example: prefix "A", name "Office", address "Street 1" and city "Town" give "A, Office,
        // Street 1, Town"; an absent attribute shows up as the text null, since getValue returns
        // null and concatenation prints it.
        String officeName = attributes.getValue(PREFIX) + ", " + attributes.getValue(NAME) + ", " + attributes.getValue(ADDRESS) + ", " + attributes.getValue(CITY);
        currentCountry = new DomainValue(
            attributes.getValue(NUMBER),
            officeName,
            officeName,
            officeName,
            officeName,
            false);
        // Stored under the office number, so a later valid office with the same number replaces
        // the earlier one; this needs customsOffices to have started first.
        currentOffices.put(currentCountry);
    }
    
    private void handleStartOffices() {
        currentOffices = new DomainDataBody(Domain.notificationCode);
        domainData.put(Domain.notificationCode, currentOffices);
    }
    
}
