/*
 * Builds all master data once, in the constructor, into one map from domain to body plus two
 * country sets, then serves handles and zone checks. The three file loaders run first and may
 * register bodies for any domain they meet. The hand-built lists added afterwards use HashMap.put,
 * so they replace any loaded body for the same domain. Only the country loader fills the zone
 * sets.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.form.forms.uz.ChamberTexts;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IDomainData;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.util.Check;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MasterDataEZVService implements IMasterDataEZVService {

    /**
     * Filled only during construction; after that, getDomainData only reads it.
     */
    private Map<Domain, DomainDataBody> domainData = new HashMap<Domain, DomainDataBody>();
    /**
     * Both zone sets are filled by CountryLoader from group assignments, and the checks below rely
     * on DomainValue equality, since a passed country must match a stored one.
     */
    private Set<DomainValue> euZone = new HashSet<DomainValue>();
    private Set<DomainValue> securityZone = new HashSet<DomainValue>();
    
    public MasterDataEZVService() {
        // Order matters for overlapping domains: DomainLoader runs third, so a domain element
        // named isoCode, isoCodeWithCE or notificationCode in its file would replace the bodies
        // built by the first two loaders.
        new CountryLoader(domainData, securityZone, euZone).load();
        new CustomsOfficeLoader(domainData).load();
        new DomainLoader(domainData).load();
        // These nine run after the loaders, so each of their domains ends up with only the
        // hard-coded values, whatever the domain file held.
        addCorrespondenceLanguage();
        addDocumentLanguage();
        addGender();
        addEncoding();
        addImportKey();
        addChambersOfCommerce();
        addGrossupTypes();
        addModuleSelection();
        addDelimiter();
    }

    private void addImportKey() {
        DomainDataBody result = new DomainDataBody(Domain.importKey);
        result.put(new DomainValue("0", "Keine Datenanreicherung", "Pas d'enrichissement des donnés", "", ""));
        result.put(new DomainValue("1", "Artikelnummer", "Numéro d'article", "", ""));
        result.put(new DomainValue("2", "Zolltarifnummer", "Code des marchandises", "", ""));
        domainData.put(Domain.importKey, result);
    }

    private void addGrossupTypes() {
        DomainDataBody result = new DomainDataBody(Domain.grossupType);
        result.put(new DomainValue("0", "Nicht hochrechnen", "Ne pas calculer", "", ""));
        result.put(new DomainValue("1", "Anzahl", "Nombre", "", ""));
        result.put(new DomainValue("2", "Zusatzmenge", "Quantité supplémentaire", "", ""));
        result.put(new DomainValue("3", "Brutogewicht", "Poids brut", "", ""));
        result.put(new DomainValue("4", "Nettogewicht", "Poids net", "", ""));
        domainData.put(Domain.grossupType, result);
    }

    private void addModuleSelection() {
        DomainDataBody result = new DomainDataBody(Domain.moduleSelection);
        // Unlike the other hand-built lists, both values here pass a sixth argument of true to the
        // constructor.
        result.put(new DomainValue("0", "e-dec Export", "e-dec Export", "", "", true));
        result.put(new DomainValue("1", "eVV Import", "DTE Import", "", "", true));
        domainData.put(Domain.moduleSelection, result);
    }

    private void addChambersOfCommerce() {
        DomainDataBody result = new DomainDataBody(Domain.chamberOfCommerce);
        result.put(ChamberTexts.AG);
        result.put(ChamberTexts.BE);
        result.put(ChamberTexts.BS);
        result.put(ChamberTexts.FL);
        result.put(ChamberTexts.FR);
        result.put(ChamberTexts.GE);
        result.put(ChamberTexts.GL);
        result.put(ChamberTexts.GR);
        result.put(ChamberTexts.JU);
        result.put(ChamberTexts.LU);
        result.put(ChamberTexts.NE);
        result.put(ChamberTexts.SG);
        result.put(ChamberTexts.SO);
        result.put(ChamberTexts.TG);
        result.put(ChamberTexts.TI);
        result.put(ChamberTexts.VD);
        result.put(ChamberTexts.VS);
        result.put(ChamberTexts.WI);
        result.put(ChamberTexts.ZH);
        domainData.put(Domain.chamberOfCommerce, result);
    }
    
    private void addCorrespondenceLanguage() {
        DomainDataBody result = new DomainDataBody(Domain.correspondenceLanguage);
        result.put(new DomainValue("de", "Deutsch", "Allemand", "Tedesco", "German"));
        result.put(new DomainValue("fr", "Französisch", "Français", "Francese", "French"));
        domainData.put(Domain.correspondenceLanguage, result);
    }

    private void addDocumentLanguage() {
        DomainDataBody result = new DomainDataBody(Domain.documentLanguage);
        result.put(new DomainValue("--", "ExpoVit Sprache", "Langue d'ExpoVit", "Lingua da ExpoVit", "ExpoVit language"));
        result.put(new DomainValue("de", "Deutsch", "Allemand", "Tedesco", "German"));
        result.put(new DomainValue("fr", "Französisch", "Français", "Francese", "French"));
        result.put(new DomainValue("it", "Italienisch", "Italien", "Italiano", "Italian"));
        domainData.put(Domain.documentLanguage, result);
    }

    private void addGender() {
        DomainDataBody result = new DomainDataBody(Domain.gender);
        result.put(new DomainValue("male", "Herr", "Monsieur", "Mr.", "Mr."));
        result.put(new DomainValue("female", "Frau", "Madame", "Ms.", "Ms."));
        domainData.put(Domain.gender, result);
    }

    private void addEncoding() {
        DomainDataBody result = new DomainDataBody(Domain.encoding);
        result.put(new DomainValue("ASCII"));
        result.put(new DomainValue("CP1252"));
        result.put(new DomainValue("ISO-8859-1"));
        result.put(new DomainValue("UTF-8"));
        domainData.put(Domain.encoding, result);
    }
    
    private void addDelimiter() {
        DomainDataBody result = new DomainDataBody(Domain.delimiter);
        result.put(new DomainValue(";"));
        result.put(new DomainValue(","));
        domainData.put(Domain.delimiter, result);
    }

    @Override
    public IDomainData getDomainData(Domain domain, boolean allowEmpty) {
        // A domain never registered, such as a constant with no domain-file element and no add
        // method, fails this check; each call wraps the same shared body in a new handle with the
        // caller's flag.
        Check.assertTrue(domainData.containsKey(domain), "unknown domain: " + domain);
        return new DomainDataHandle(domainData.get(domain), allowEmpty);
    }
    
    @Override
    public boolean isInSecurityZone(DomainValue country) {
        // True only when a stored country equals the given one, so a country whose entry failed
        // the date check or had no matching group assignment is never found.
        return securityZone.contains(country);
    }
    
    @Override
    public boolean isInEU(DomainValue country) {
        // Uses the same equality rule as isInSecurityZone, checked against the countries assigned
        // to the EU group.
        return euZone.contains(country);
    }

}
