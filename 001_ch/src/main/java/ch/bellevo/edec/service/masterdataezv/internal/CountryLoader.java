/*
 * Reads the country code list from a classpath XML resource with a SAX parser and fills two
 * domains in the caller's map. The isoCode domain gets every country that passes the date check,
 * and isoCodeWithCE gets the same countries plus five fixed pseudo-codes. Everything is driven
 * through startElement. The countries element creates and registers both bodies, and each country
 * element builds a value and stores it in both. Each countryGroupAssignment element that follows
 * adds the last accepted country to the security-zone or EU set. The map and both sets belong to
 * the caller and are filled in place.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CountryLoader extends DefaultHandler {
    
    /**
     * These five fixed entries exist only in isoCodeWithCE and are inserted before any country is
     * read, so a country with one of these keys would replace the fixed entry.
     */
    public static final DomainValue CE = new DomainValue("CE", "Europäische Gemeinschaft", "Communautés européennes", "Unione Europea", "European Community");
    public static final DomainValue TPC = new DomainValue("**", "Drittland", "Pays Tiers", "Paese Terzo", "Third Party Country");
    public static final DomainValue WO = new DomainValue("WO", "Origin Criterion China", "Origin Criterion China", "Origin Criterion China", "Origin Criterion China");
    public static final DomainValue WP = new DomainValue("WP", "Origin Criterion China", "Origin Criterion China", "Origin Criterion China", "Origin Criterion China");
    public static final DomainValue PSR = new DomainValue("PSR", "Origin Criterion China", "Origin Criterion China", "Origin Criterion China", "Origin Criterion China");
    
    private static final String COUNTRIES = "countries";
    private static final String COUNTRY = "country";
    private static final String COUNTRY_GROUP_ASSIGNMENT = "countryGroupAssignment";
    
    private static final String VALID_FROM = "validFrom";
    private static final String VALID_TO = "validTo";
    private static final String ISO_CODE = "isoCode";
    private static final String NAME_DE = "nameDe";
    private static final String NAME_FR = "nameFr";
    private static final String NAME_IT = "nameIt";
    private static final String NAME_EN = "nameEn";
    private static final String GRP_NR = "grpNr";
    
    /**
     * Both bodies are created when the countries element starts, which must come before any
     * country element because handleCountry writes into them.
     */
    private DomainDataBody isoCodes;
    private DomainDataBody isoCodesWithCE;
    
    /**
     * Country element last read, or null if it was not accepted. A countryGroupAssignment element
     * is attributed to this country and ignored when it is null.
     */
    private DomainValue currentCountry;
    private final Map<Domain, DomainDataBody> domainData;
    private final Set<DomainValue> securityZone;
    private final Set<DomainValue> euZone;
    
    public CountryLoader(Map<Domain, DomainDataBody> domainData, Set<DomainValue> securityZone, Set<DomainValue> euZone) {
        this.domainData = domainData;
        this.securityZone = securityZone;
        this.euZone = euZone;
    }
    
    /**
     * Any exception from opening or parsing the resource is handed to Check.fail instead of
     * propagating.
     */
    public void load() {
        try {
            readFile("edecCountryCodes_1_0.xml");
        } catch (Exception e) {
            Check.fail(e);
        }
    }
    
    private void readFile(String fileName) throws Exception {
        // The relative name resolves against this class's package, so the file is read from its
        // data subfolder, and try-with-resources closes the stream after parsing.
        try (InputStream inputStream = CountryLoader.class.getResourceAsStream("data/" + fileName)) {
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            parser.parse(inputStream, this);
        }
    }
    
    /**
     * Matches on the qualified-name argument, because the default factory is not namespace aware
     * and SAX may then leave localName empty; other elements are ignored.
     */
    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals(COUNTRIES)) {
            handleStartCountries();
        } else if (name.equals(COUNTRY)) {
            handleCountry(attributes);
        } else if (name.equals(COUNTRY_GROUP_ASSIGNMENT)) {
            handleCountryGroupAssignment(attributes);
        }
    }
    
    // group 300001 marks the security zone, group 100001 the EU
    private void handleCountryGroupAssignment(Attributes attributes) {
        if (currentCountry == null) {
            return;
        }
        // The two checks are independent, so a country listed in both groups is added to both
        // sets.
        if (attributes.getValue(GRP_NR).equals("300001")) {
            securityZone.add(currentCountry);
        }
        if (attributes.getValue(GRP_NR).equals("100001")) {
            euZone.add(currentCountry);
        }
    }

    private void handleCountry(Attributes attributes) {
        // A country outside its validity window is dropped and currentCountry is cleared, so its
        // group assignments are ignored too.
        if (!DateUtil.isValid(attributes.getValue(VALID_FROM), attributes.getValue(VALID_TO))) {
            currentCountry = null;
            return;
        }
        currentCountry = new DomainValue(
            attributes.getValue(ISO_CODE),
            strip(attributes.getValue(NAME_DE)),
            strip(attributes.getValue(NAME_FR)),
            strip(attributes.getValue(NAME_IT)),
            strip(attributes.getValue(NAME_EN)),
            false);
        // Stored under the ISO code in both bodies, so a later country with the same code replaces
        // the earlier one.
        isoCodes.put(currentCountry);
        isoCodesWithCE.put(currentCountry);
    }
    
    // cuts off a parenthesized remark together with the character before it
    private String strip(String value) {
        int index = value.indexOf('(');
        if (index == -1) {
            return value;
        }
        // Example: "Germany (Federal Republic)" has '(' at index 8, so subSequence(0, 7) gives
        // "Germany" without the space; the cast holds because String.subSequence returns a String.
        return (String) value.subSequence(0, index-1);
    }

    private void handleStartCountries() {
        isoCodes = new DomainDataBody(Domain.isoCode);
        isoCodesWithCE = new DomainDataBody(Domain.isoCodeWithCE);
        isoCodesWithCE.put(CE);
        isoCodesWithCE.put(TPC);
        isoCodesWithCE.put(WO);
        isoCodesWithCE.put(WP);
        isoCodesWithCE.put(PSR);
        domainData.put(Domain.isoCode, isoCodes);
        domainData.put(Domain.isoCodeWithCE, isoCodesWithCE);
    }

}
