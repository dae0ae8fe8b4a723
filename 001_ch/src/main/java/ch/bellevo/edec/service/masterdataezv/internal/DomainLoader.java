/*
 * Reads the generic domain file from a classpath XML resource with a SAX parser into the caller's
 * map. Each domain element names an enum constant. A known name gets a new body, registered at
 * once and seeded with the constant's additional values. An unknown name clears current, so its
 * entries are dropped. An entry is stored only if current is set, the date check passes, it is
 * valid for export and its value is not on the domain's exclude list.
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

public class DomainLoader extends DefaultHandler {
    
    private static final String DOMAIN = "domain";
    private static final String ENTRY = "entry";
    private static final String VALID_FROM = "validFrom";
    private static final String VALID_TO = "validTo";
    private static final String NAME = "name";
    private static final String VALUE = "value";
    private static final String MEANING_DE = "meaningDe";
    private static final String MEANING_FR = "meaningFr";
    private static final String MEANING_IT = "meaningIt";
    private static final String MEANING_EN = "meaningEn";
    
    private static final String VALID_FOR_EXPORT = "validForExport";
    
    private DomainDataBody current;
    private final Map<Domain, DomainDataBody> domainData;
    
    public DomainLoader(Map<Domain, DomainDataBody> domainData) {
        this.domainData = domainData;
    }
    
    public void load() {
        try {
            readFile("edecDomains_1_0.xml");
        } catch (Exception e) {
            Check.fail(e);
        }
    }
    
    private void readFile(String fileName) throws Exception {
        // Resolved against this package's data folder, the same place the other loaders read from.
        InputStream inputStream = MasterDataEZVService.class.getResourceAsStream("data/" + fileName);
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        parser.parse(inputStream, this);
    }
    
    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals(DOMAIN)) {
            handleStartDomain(attributes);
        } else if (name.equals(ENTRY)) {
            handleEntry(attributes);
        }
    }
    
    private void handleEntry(Attributes attributes) {
        // An entry that fails any of these checks is simply not stored, so lookups of its key fall
        // back to an unknown value.
        if (current == null) {
            return;
        }
        if (!DateUtil.isValid(attributes.getValue(VALID_FROM), attributes.getValue(VALID_TO))) {
            return;
        }
        if (!isValidForExport(attributes)) {
            return;
        }
        String value = attributes.getValue(VALUE);
        if (current.exclude(value)) {
            return;
        }
        DomainValue domainValue = new DomainValue(
            value,
            attributes.getValue(MEANING_DE),
            attributes.getValue(MEANING_FR),
            attributes.getValue(MEANING_IT),
            attributes.getValue(MEANING_EN),
            false);
        current.put(domainValue);
    }

    private boolean isValidForExport(Attributes attributes) {
        // A missing attribute counts as valid; otherwise only the text true in any letter case
        // passes, so TRUE is accepted and yes is rejected.
        String attr = attributes.getValue(VALID_FOR_EXPORT);
        if (attr == null) {
            return true;
        }
        return attr.toLowerCase().equals("true");
    }
    
    // domains unknown to the enum are skipped
    private void handleStartDomain(Attributes attributes) {
        String name = attributes.getValue(NAME);
        Domain domain = null;
        try {
            // Enum.valueOf needs the exact constant name, case included, so isoCode matches but
            // IsoCode does not.
            domain = Domain.valueOf(name);
        } catch (IllegalArgumentException e) {
            current = null;
            return;
        }
        current = new DomainDataBody(domain);
        // Registered before any entry is read, replacing any body put earlier for the same domain,
        // so a second domain element with the same name starts over.
        domainData.put(domain, current);
        for (DomainValue value : domain.getAdditional()) {
            current.put(value);
        }
    }
    
}
