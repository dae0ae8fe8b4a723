/*
 * Describes one data file by directory, label, content class and dialog key; the file name
 * defaults to the class's simple name plus .xml, e.g. Currencies.xml.
 */
package ch.bellevo.edec.service.masterdata;

import ch.bellevo.edec.model.masterdata.DataNode;

import java.io.File;

public interface IDataFile<T extends DataNode> {
  File getDir(boolean readOnly);
  default String getFileName() {
    return contentType().getSimpleName() + ".xml";
  }
  String getLabel();
  Class<T> contentType();
  String getMasterdataDialogMementoDataTypeString();
}
