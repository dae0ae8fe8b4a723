/*
 * Binds the root goodsDeclarations element, which holds repeated goodsDeclaration child elements
 * and a schemaVersion attribute. JAXB reads and writes the fields directly, so the getters and
 * setter serve callers only.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "goodsDeclaration"
})
@XmlRootElement(name = "goodsDeclarations")
public class GoodsDeclarations {

    @XmlElement(required = true)
    protected List<GoodsDeclarationType> goodsDeclaration;
    @XmlAttribute(name = "schemaVersion", required = true)
    protected String schemaVersion;

    
    // Creates the list on first call and returns the live list, so callers add declarations
    // through it. A list never requested stays null, and it then writes no goodsDeclaration
    // elements, just as an empty list does.
    public List<GoodsDeclarationType> getGoodsDeclaration() {
        if (goodsDeclaration == null) {
            goodsDeclaration = new ArrayList<GoodsDeclarationType>();
        }
        return this.goodsDeclaration;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

}
