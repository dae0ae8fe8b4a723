/*
 * State keeps the processing status of a sending in plain enum, Boolean and Integer fields rather
 * than in child nodes, so it takes on the node duties itself. Copy and apply move every field
 * across, inject and traverse do nothing, and printField writes each non-null field as a primitive
 * named after that field. Every setter except setEvvValid fires a change event after storing its
 * value.
 */
package ch.bellevo.edec.model.sending;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class State extends ModelNode {

    /**
     * Null until set; its getter then returns null, and hasAl counts only complete as received.
     */
    private ALState alState;
    private InternalState internalState;

    private EVVState evvState;

    private OperatingMode operatingMode;

    /**
     * Boxed so that an unset value can be told apart from false; the is-getters map null to false.
     */
    private Boolean avisMailed;
    private Boolean evvMailed;

    private EvvValidationState evvValidationState;

    /**
     * Null means no status has been set yet; getStatus then reports
     * AzaStatusCodes.UNDEFINED_STATE.
     */
    private Integer status;

    @Override
    public ModelNode getCopy(NodeBase parent) {

        State result = new State();

        // The fields hold immutable values, so they are shared with the copy.
        result.alState     = alState;
        result.internalState = internalState;
        result.evvState      = evvState;
        result.operatingMode = operatingMode;
        result.avisMailed    = avisMailed;
        result.evvMailed     = evvMailed;
        result.evvValidationState     = evvValidationState;
        result.status        = status;

        super.completeCopy(result, parent);
        return result;
    }

    /**
     * Overwrites every field with the other state's values and fires no event; a node that is not
     * a State fails on the cast.
     */
    @Override
    public void apply(INode otherNode) {

        State other = (State) otherNode;

        alState          = other.alState;
        internalState    = other.internalState;
        evvState         = other.evvState;
        operatingMode    = other.operatingMode;
        avisMailed       = other.avisMailed;
        evvMailed        = other.evvMailed;
        evvValidationState        = other.evvValidationState;
        status           = other.status;
    }

    // =============================================================================================
    // INode Interface
    // =============================================================================================

    @Override
    public void inject(INode other, InjectionSpec injectionSpec) {
        // Does nothing
    }

    /**
     * There are no child nodes to visit, because every field holds a plain value.
     */
    @Override
    public void traverse(ITraversal traversal) {
        // Does nothing
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {

        Element element = writer.printModelNode(node, this, tagName);

        printAllFields(element, writer);
    }

    private void printAllFields(Element element, IXMLWriter writer) throws Exception {

        Class<? extends State> stateClass = this.getClass();
        // getDeclaredFields returns every field of the runtime class, so a newly added field is
        // written automatically, and its name becomes the tag name; renaming a field therefore
        // changes the XML, and the JVM guarantees no order for the returned fields.
        Field[] fields = stateClass.getDeclaredFields();

        for (Field field : fields) {
            Object obj = field.get(this);
            // Unset fields are left out of the output entirely.
            if (obj == null) {
                continue;
            }
            writer.printPrimitive(element, obj, field.getName());
        }
    }

    // =============================================================================================
    // public
    // =============================================================================================

    public void toggleInternalState() {

        // Only undefined flips to complete; both complete and null become undefined.
        boolean undefined = internalState == InternalState.undefined;
        InternalState newValue = undefined ? InternalState.complete : InternalState.undefined;

        setInternalState(newValue);
    }

    public boolean isProduction() {
        return getOperatingMode() == OperatingMode.production;
    }

    public ALState getAlState() {
        return alState;
    }

    public void setAlState(ALState alState) {
        this.alState = alState;
        fireEvent();
    }

    public InternalState getInternalState() {
        return internalState;
    }

    public void setInternalState(InternalState internalState) {
        this.internalState = internalState;
        fireEvent();
    }

    public EVVState getEvvState() {
        return evvState;
    }

    public void setEvvState(EVVState evvState) {
        this.evvState = evvState;
        fireEvent();
    }

    public OperatingMode getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(OperatingMode operatingMode) {
        this.operatingMode = operatingMode;
        fireEvent();
    }

    public boolean isAvisMailed() {
        return Boolean.TRUE.equals(avisMailed);
    }

    public void setAvisMailed(boolean avisMailed) {
        this.avisMailed = avisMailed;
        fireEvent();
    }

    public boolean isEvvMailed() {
        return Boolean.TRUE.equals(evvMailed);
    }

    public void setEvvMailed(boolean evvMailed) {
        this.evvMailed = evvMailed;
        fireEvent();
    }

    public int getStatus() {
        // Unboxing happens only after the null check, so an unset status does not throw.
        return status == null ? AzaStatusCodes.UNDEFINED_STATE : status;
    }

    public void setStatus(int status) {
        this.status = status;
        fireEvent();
    }

    public void clearStatus() {
        setStatus(AzaStatusCodes.UNDEFINED_STATE);
    }

    public boolean hasAl() {
        // validated and error do not count as having the AL.
        return alState == ALState.complete;
    }

    public boolean hasEvv() {
        return evvState == EVVState.complete;
    }

    public void setAlComplete() {
        alState = ALState.complete;
        fireEvent();
    }

    public void evvReceived() {
        evvState = EVVState.complete;
        fireEvent();
    }

    public EvvValidationState getEvvValidationState() {
        return evvValidationState;
    }

    public void setEvvValid(boolean evvValid) {
        // true stores valid and false stores invalid; undefined can only remain from before the
        // first call.
        evvValidationState = evvValid ? EvvValidationState.valid : EvvValidationState.invalid;
    }
}
