/*
 * Holds the import extract settings. It has the same structure as the export extract: a ColInfos
 * column set, a delimiter, a header flag and from and to dates. update accepts import column
 * descriptors.
 */
package ch.bellevo.edec.model.config.conf.extract;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.IImportColDesc;

import java.util.List;

public class ImportExtractInfo extends ModelNode {
    @mandatory
    private ColInfos colInfos;

    /**
     * The delimiter comes from the delimiter domain and defaults to ";". The header flag defaults
     * to true.
     */
    @domainRef(Domain.delimiter)
    @defaultValue(";")
    private SelectionNode delimiter;

    @defaultValue("true")
    private BooleanNode showHeader;

    /**
     * The date range is optional and has no defaults.
     */
    private DateNode from;
    private DateNode to;


    public ColInfos getColInfos() {
        return colInfos;
    }

    /**
     * ColInfos.update takes any list of IColDesc subtypes, so this list of import descriptors is
     * passed straight through.
     */
    public void update(List<IImportColDesc> cols) {
        colInfos.update(cols);
    }

    public SelectionNode getDelimiter() {
        return delimiter;
    }

    public BooleanNode getShowHeader() {
        return showHeader;
    }

    public DateNode getFrom() {
        return from;
    }

    public DateNode getTo() {
        return to;
    }
}
