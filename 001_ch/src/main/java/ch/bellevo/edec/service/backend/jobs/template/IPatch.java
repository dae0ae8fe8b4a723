/*
 * Contract for a model change that can be switched on or off before it is applied.
 */
package ch.bellevo.edec.service.backend.jobs.template;

public interface IPatch {

    void apply();

    void setDoIt(boolean doIt);

    boolean isDoIt();

    String getDescription();

}
