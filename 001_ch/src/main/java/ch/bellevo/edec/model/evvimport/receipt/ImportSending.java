/*
 * Represents one import sending as a persisted model node and turns it into a ReceiptEntry row.
 * The node holds four receipt documents together with the sending's date, customs reference
 * number, bordereau and order numbers, and flags. createReceiptEntry first copies the stored nodes
 * for the columns that the import-module configuration enables. It then calls readFromReceipts,
 * which parses the stored XML receipts and fills the remaining enabled columns from them. Each XML
 * helper reads the first matching element by tag name and returns an empty node when the document
 * or the element is missing. Documents are parsed again on every getDoc call, and nothing parsed
 * is kept in the object.
 */
package ch.bellevo.edec.model.evvimport.receipt;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpXmlDomWrapper;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColDesc;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColDescFactory;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DocumentUtil;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the vvz, vvm, rbz and rbm receipt documents of one import sending.
 */
public class ImportSending extends ListEntry implements RootNode {

  public static final int DECLARATION_TYPE_PROVISORISCH = 2;

  /**
   * The four receipt documents each keep their own state and raw XML bytes, and getDoc parses only
   * those whose state counts as holding a document.
   */
  @mandatory
  private ReceiptDocument vvz;

  @mandatory
  private ReceiptDocument vvm;

  @mandatory
  private ReceiptDocument rbz;

  @mandatory
  private ReceiptDocument rbm;

  /**
   * Stored declaration type; createReceiptEntry does not copy this node but reads declarationType
   * afresh from the main receipt document.
   */
  @mandatory
  private IntegralNode declarationType;

  @mandatory
  private StringNode customsReferenceNumber;

  @mandatory
  private EdecDateNode date;

  @mandatory
  private StringNode bordereauNumber;

  @mandatory
  private StringNode orderNumber;

  @mandatory
  private BooleanNode archive;

  @mandatory
  private BooleanNode star;


  @Override
  public int getSchemaVersion() {
    return 1;
  }

  /**
   * Builds a non-mandatory ReceiptEntry. Date and customs reference number are always set; every
   * other column is set only if the current module import configuration enables it. The
   * descriptors are fetched once here and passed on to readFromReceipts. Any id missing from the
   * configuration makes fieldEnabled fail, so every id used here must be configured.
   */
  public ReceiptEntry createReceiptEntry() {
    ReceiptEntry result = new ReceiptEntry();
    result.setMandatory(false);

    result.setDate(getDate());
    result.setCustomsReferenceNumber(getCustomsReferenceNumber());
    // The descriptors come from the global config service, so the enabled columns follow the
    // option settings at the moment of the call.
    List<ImpColDesc> colDescs = ImpColDescFactory.getColDescs(Services.get(IConfigService.class).getOptionInfo().getModuleImportInfo());

    // the numbers are the ids of the configured import columns
    if (fieldEnabled(1, colDescs)) {
      // Only the document's state node goes into the entry, not its content.
      result.setVvz(getVvz().getState());
    }

    if (fieldEnabled(2, colDescs)) {
      result.setVvm(getVvm().getState());
    }

    if (fieldEnabled(3, colDescs)) {
      result.setRbz(getRbz().getState());
    }

    if (fieldEnabled(4, colDescs)) {
      result.setRbm(getRbm().getState());
    }

    if (fieldEnabled(18, colDescs)) {
      result.setBordereauNumber(getBordereauNumber());
    }

    if (fieldEnabled(19, colDescs)) {
      result.setOrderNumber(getOrderNumber());
    }


    if (fieldEnabled(27, colDescs)) {
      result.setStar(getStar());
    }

    // Runs after the stored columns so the XML-derived values land in the same entry; it also sets
    // the declaration type whatever the configuration says.
    readFromReceipts(result, colDescs);

    return result;
  }

  /**
   * Scans the descriptors linearly, and the first one with a matching id decides, so later
   * duplicates are ignored. An id with no descriptor throws through Check.fail instead of counting
   * as disabled.
   */
  private boolean fieldEnabled(int id, List<ImpColDesc> colDescs) {
    for (ImpColDesc desc : colDescs) {
      if (desc.getIntId() == id) {
        return desc.isEnabled();
      }
    }
    throw Check.fail("unknown ImportColDescXml id: " + id);
  }

  private void readFromReceipts(ReceiptEntry result, List<ImpColDesc> colDescs) {
    // Both vvm and vvz are parsed up front because VAT and preference always read vvm, and total
    // duty and monopol always read vvz, whichever document ends up as the main one.
    Document vvmDoc = getVvmDoc();
    Document vvzDoc = getVvzDoc();
    // The main document for the shared header fields is picked in the order vvm, vvz, rbm, rbz.
    // For example, with only rbz received, vvm and vvz are null, rbm is then parsed and is also
    // null, so rbz is used. If none exists, mainDoc stays null and every helper returns an empty
    // node.
    Document mainDoc = vvmDoc != null ? vvmDoc : vvzDoc;

    if (mainDoc == null) {
      mainDoc = getRbmDoc();
    }

    if (mainDoc == null) {
      mainDoc = getRbzDoc();
    }

    // Set unconditionally; with no document at all it stays an empty IntegralNode.
    result.setDeclarationType(getDeclarationType(mainDoc));

    if (fieldEnabled(7, colDescs)) {
      result.setCustomsOffice(getCustomsOffice(mainDoc));
    }

    if (fieldEnabled(8, colDescs)) {
      result.setDeclarant(getDeclarant(mainDoc));
    }

    if (fieldEnabled(9, colDescs)) {
      result.setImporter(getImporter(mainDoc));
    }

    if (fieldEnabled(10, colDescs)) {
      result.setConsignee(getConsignee(mainDoc));
    }

    if (fieldEnabled(11, colDescs)) {
      result.setConsigneeCity(getConsigneeCity(mainDoc));
    }

    if (fieldEnabled(12, colDescs)) {
      result.setConsigneeCountry(getConsigneeCountry(mainDoc));
    }

    if (fieldEnabled(13, colDescs)) {
      // VAT comes only from vvm, so without vvm this column gets an empty decimal even when other
      // receipts exist.
      result.setTotalVAT(getTotalVAT(vvmDoc));
    }

    if (fieldEnabled(14, colDescs)) {
      // Total duty comes only from vvz, with the same empty result when vvz is absent.
      result.setTotalDuty(getTotalDuty(vvzDoc));
    }

    if (fieldEnabled(15, colDescs)) {
      result.setConsignorName(getConsignorName(mainDoc));
    }

    if (fieldEnabled(16, colDescs)) {
      result.setConsignorCity(getConsignorCity(mainDoc));
    }

    if (fieldEnabled(17, colDescs)) {
      result.setConsignorCountry(getConsignorCountry(mainDoc));
    }

    if (fieldEnabled(20, colDescs)) {
      // Preference is computed over the origins of vvm only.
      result.setPreference(getPreference(vvmDoc));
    }

    if (fieldEnabled(21, colDescs)) {
      result.setPermitNumber(getPermitNumber(mainDoc));
    }

    if (fieldEnabled(22, colDescs)) {
      result.setPermitAuthority(getPermitAuthority(mainDoc));
    }

    if (fieldEnabled(23, colDescs)) {
      result.setImporterReference(getImporterReference(mainDoc));
    }

    if (fieldEnabled(24, colDescs)) {
      result.setConsignorReference(getConsignorReference(mainDoc));
    }

    if (fieldEnabled(25, colDescs)) {
      result.setConsigneeReference(getConsigneeReference(mainDoc));
    }

    if (fieldEnabled(26, colDescs)) {
      result.setTraderReference(getTraderReference(mainDoc));
    }

    if (fieldEnabled(28, colDescs)) {
      result.setConsigneeUid(getConsigneeUid(mainDoc));
    }

    if (fieldEnabled(29, colDescs)) {
      result.setImporterUid(getImporterUid(mainDoc));
    }
    if (fieldEnabled(30, colDescs)) {
      // Monopol is read only from vvz.
      result.setMonopol(getMonopol(vvzDoc));
    }
    if (fieldEnabled(31, colDescs)) {
      result.setCustomsClearanceType(getCustomsClearanceType(mainDoc));
    }

  }

  private DecimalNode getTotalVAT(Document doc) {
    // Reads totalAmount from the first VAT element anywhere in the document; any later VAT
    // elements are ignored.
    DecimalNode result = new DecimalNode(12, 2);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("VAT");
    if (element.getLength() != 0) {
      DocumentUtil.setDecimal(result, (Element) element.item(0), "totalAmount");
    }
    return result;
  }

  /**
   * Same pattern as getTotalVAT, applied to the first dutyAndAdditionalTaxes element.
   */
  private DecimalNode getTotalDuty(Document doc) {
    DecimalNode result = new DecimalNode(12, 2);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("dutyAndAdditionalTaxes");
    if (element.getLength() != 0) {
      DocumentUtil.setDecimal(result, (Element) element.item(0), "totalAmount");
    }
    return result;
  }

  private DecimalNode getMonopol(Document doc) {
    DecimalNode result = new DecimalNode(12, 2);
    if (doc == null) {
      return result;
    }

    // Absolute path whose predicate keeps only detailAmount elements with a type child equal to
    // 280, and then takes their amount.
    String path = "/Envelope/Body/receiptRequestResponse/taxationDecisionCustomsDuties/valuationSummary/dutyAndAdditionalTaxes/detailAmount[type=280]/amount";
    XPathExpression expression = ImpXmlDomWrapper.createExpression(path);
    try {
      // Evaluating as NUMBER yields NaN when no node matches or the text is not numeric, and NaN
      // leaves the result uninitialized. With several matches, XPath converts the first one in
      // document order.
      Number dec = (Number) expression.evaluate(doc, XPathConstants.NUMBER);
      if (!Double.isNaN(dec.doubleValue())) {
        result.setValue(dec);
      }
      return result;
    } catch (XPathExpressionException e) {
      return result;
    }
  }

  /**
   * Consignor country, city, name and reference all read from the first consignor element, so a
   * document with several consignors yields only the first one's values.
   */
  private StringNode getConsignorCountry(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignor");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "country");
    }
    return result;
  }

  /**
   * Parses the receipt of the given type and returns documentVersion from its first
   * documentInformation element. The result is empty when that receipt holds no document, and
   * parse failures propagate from getDoc.
   */
  public StringNode getDocumentVersion(ReceiptDocumentType type) {
    Document doc = getDoc(type);
    return getDocumentVersion(doc);
  }

  private StringNode getDocumentVersion(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("documentInformation");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "documentVersion");
    }
    return result;
  }

  private StringNode getConsignorCity(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignor");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "city");
    }
    return result;
  }

  private StringNode getConsignorName(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignor");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "name");
    }
    return result;
  }

  /**
   * Importer name, reference and trader identification number all come from the first importer
   * element.
   */
  private StringNode getImporter(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("importer");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "name");
    }
    return result;
  }

  private StringNode getImporterReference(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("importer");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "importerReference");
    }
    return result;
  }

  private StringNode getImporterUid(Document doc) {
    StringNode result = new StringNode();
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("importer");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "traderIdentificationNumber");
    }
    return result;
  }

  private StringNode getConsigneeReference(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignee");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "consigneeReference");
    }
    return result;
  }

  /**
   * Unlike the other helpers, it hands the whole document to DocumentUtil, so traderReference is
   * looked up from the root rather than inside a party element.
   */
  private StringNode getTraderReference(Document doc) {
    StringNode result = new StringNode();
    if (doc == null) {
      return result;
    }
    DocumentUtil.setString(result, doc, "traderReference");
    return result;
  }

  private StringNode getConsignorReference(Document doc) {
    StringNode result = new StringNode();
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignor");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "consignorReference");
    }
    return result;
  }

  private StringNode getConsigneeUid(Document doc) {
    StringNode result = new StringNode();
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignee");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "traderIdentificationNumber");
    }
    return result;
  }

  /**
   * Consignee name, city, country, reference and trader identification number all come from the
   * first consignee element.
   */
  private StringNode getConsignee(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignee");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "name");
    }
    return result;
  }

  /**
   * Public and static, unlike most sibling readers, so it can be applied to any parsed document
   * without an ImportSending instance.
   */
  public static StringNode getConsigneeCity(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignee");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "city");
    }
    return result;
  }

  private StringNode getConsigneeCountry(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("consignee");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "country");
    }
    return result;
  }

  /**
   * Takes name from the first declarant element.
   */
  private StringNode getDeclarant(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("declarant");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "name");
    }
    return result;
  }

  /**
   * Takes name from the first customsOffice element.
   */
  private StringNode getCustomsOffice(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("customsOffice");
    if (element.getLength() != 0) {
      DocumentUtil.setString(result, (Element) element.item(0), "name");
    }
    return result;
  }

  /**
   * @return empty IntegralNode if there is no document<br>
   *         IntegralNode containing -2 if no value can be found<br>
   *         IntegralNode containing 2 if multiple differing values have been found<br>
   *         IntegralNode containing the found value if one single value was found<br>
   */
  @SuppressWarnings("boxing")
  public static IntegralNode getPreference(Document doc) {
    // A missing document gives an uninitialized node. This differs from -2, which means the
    // document exists but no origin carries a readable preference.
    if (doc == null) {
      return new IntegralNode();
    }

    NodeList element = doc.getElementsByTagName("origin");
    Set<Long> result = new HashSet<>();

    // Collects the distinct preference values over every origin element and skips entries without
    // a readable value. For example, origins with 1, 1 and none give {1} and return 1, while
    // origins with 0 and 1 give {0, 1} and return 2.
    for (int i = 0; i < element.getLength(); i++) {
      IntegralNode value = new IntegralNode();
      DocumentUtil.setInteger(value, (Element) element.item(i), "preference");
      if (value.isInitialized()) {
        result.add(value.getValue());
      }
    }
    if (result.isEmpty()) {
      return new IntegralNode(Long.valueOf(-2L));
    }
    if (result.size() > 1) {
      return new IntegralNode(Long.valueOf(2L));
    }
    return new IntegralNode(result.iterator().next());
  }

  /**
   * Finds all statistic nodes with customsClearanceType values.
   *
   * @return the value if all statistics have the same value, -1 if they differ, -2 if none is found
   */
  @SuppressWarnings("boxing")
  public static IntegralNode getCustomsClearanceType(Document doc) {
    if (doc == null) {
      return new IntegralNode();
    }

    //all statistic nodes
    NodeList element = doc.getElementsByTagName("statistic");
    Set<Long> result = new HashSet<>();

    // For example, statistics carrying 1 and 1 give {1} and return 1; 1 and 3 give two values and
    // return -1; statistics without any value return -2.
    for (int i = 0; i < element.getLength(); i++) {
      IntegralNode value = new IntegralNode();
      DocumentUtil.setInteger(value, (Element) element.item(i), "customsClearanceType");
      if (value.isInitialized()) {
        result.add(value.getValue());
      }
    }
    if (result.isEmpty()) {
      return new IntegralNode(Long.valueOf(-2L));
    }
    if (result.size() > 1) {
      return new IntegralNode(Long.valueOf(-1L));
    }
    return new IntegralNode(result.iterator().next());
  }

  /**
   * Only the first permit element counts, and an empty list returns the empty node early.
   */
  public static StringNode getPermitNumber(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("permit");
    if (element.getLength() == 0) {
      return result;
    }
    DocumentUtil.setString(result, (Element) element.item(0), "permitNumber");
    return result;
  }

  /**
   * Reads permitAuthority from the same first permit element that getPermitNumber uses.
   */
  public static StringNode getPermitAuthority(Document doc) {
    StringNode result = new StringNode(null);
    if (doc == null) {
      return result;
    }
    NodeList element = doc.getElementsByTagName("permit");
    if (element.getLength() == 0) {
      return result;
    }
    DocumentUtil.setString(result, (Element) element.item(0), "permitAuthority");
    return result;
  }

  /**
   * Looks up declarationType from the document root, not within a specific element.
   */
  private IntegralNode getDeclarationType(Document doc) {
    IntegralNode result = new IntegralNode();
    if (doc == null) {
      return result;
    }
    DocumentUtil.setInteger(result, doc, "declarationType");
    return result;
  }

  /**
   * Each of these wrappers parses the stored bytes again, so repeated calls repeat the parse.
   */
  private Document getVvmDoc() {
    return getDoc(getVvm());
  }

  private Document getVvzDoc() {
    return getDoc(getVvz());
  }

  private Document getRbmDoc() {
    return getDoc(getRbm());
  }

  private Document getRbzDoc() {
    return getDoc(getRbz());
  }

  public Document getDoc(ReceiptDocumentType type) {
    ReceiptDocument receiptDocument = getReceiptDocument(type);
    return getDoc(receiptDocument);
  }

  /**
   * Returns null for receipts that are not received or are in the error state, as decided by
   * hasDocument; received, valid and invalid receipts are all parsed. Any read or parse exception
   * is rethrown through Check.fail, with the sending's date in the message.
   */
  public Document getDoc(ReceiptDocument doc) {
    if (!doc.hasDocument()) {
      return null;
    }
    InputStream input = doc.getData().asInputStream();
    try {
      return DocumentUtil.readXmlDoc(input);
    } catch (Exception e) {
      throw Check.fail(e, "Error when reading vvm content for ImportSending " + getDate());
    }
  }

  /**
   * Maps the enum constant to the matching field; any other constant fails instead of returning
   * null.
   */
  public ReceiptDocument getReceiptDocument(ReceiptDocumentType receiptDocumentType) {
    switch (receiptDocumentType) {
      case vvz:
        return getVvz();
      case vvm:
        return getVvm();
      case rbz:
        return getRbz();
      case rbm:
        return getRbm();
      default:
        throw Check.fail("Unexpected ReceiptDocumentType " + receiptDocumentType);
    }
  }

  public ReceiptDocument getVvz() {
    return vvz;
  }

  public ReceiptDocument getVvm() {
    return vvm;
  }

  public ReceiptDocument getRbz() {
    return rbz;
  }

  public ReceiptDocument getRbm() {
    return rbm;
  }

  public StringNode getCustomsReferenceNumber() {
    return customsReferenceNumber;
  }

  public EdecDateNode getDate() {
    return date;
  }

  public IntegralNode getDeclarationType() {
    return declarationType;
  }

  public StringNode getBordereauNumber() {
    return bordereauNumber;
  }

  public StringNode getOrderNumber() {
    return orderNumber;
  }

  public BooleanNode getArchive() {
    return archive;
  }

  public BooleanNode getStar() {
    return star;
  }
}
