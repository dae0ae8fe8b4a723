/*
 * Holds the export extract settings: which columns are included, the field delimiter, a header
 * flag and an optional date range. Column choices are forwarded to the shared ColInfos node
 * through update.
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
import ch.bellevo.edec.ui.dialog.export.IColDesc;

import java.util.List;

public class ExportExtractInfo extends ModelNode {
    @mandatory
    private ColInfos colInfos;

    /**
     * The delimiter is a selection from the delimiter domain and defaults to ";".
     */
    @domainRef(Domain.delimiter)
    @defaultValue(";")
    private SelectionNode delimiter;

    /**
     * The header flag defaults to true.
     */
    @defaultValue("true")
    private BooleanNode showHeader;

    /**
     * The from and to dates have no default and are not marked mandatory.
     */
    private DateNode from;
    private DateNode to;


    public ColInfos getColInfos() {
        return colInfos;
    }

    /**
     * The enabled column ids are rewritten from the given descriptors.
     */
    public void update(List<? extends IColDesc> cols) {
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
