/*
 * Read-only view of the current page's item range and its place in the paging.
 */
package ch.bellevo.edec.service.form.render;

public interface IDataContext {

    int from();
    int to();
    int getPageCount();
    int getCurrentPage();
    boolean isLastPart();
    boolean isFirstPart();
    double getLineCount();

}
