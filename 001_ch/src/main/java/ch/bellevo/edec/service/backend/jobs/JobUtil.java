package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.service.masterdata.DataType;

import java.io.File;

/**
 * Grouping a couple of methods for the creation of the filanames of the master datas.
 *
 */
public class JobUtil {

    /**
     * For a type class named Foo, the path is Foo.xml in the type's directory.
     */
    public static File getMasterDataPath(DataType type, boolean readOnly) {
        String fileName = type.getType().getSimpleName() + ".xml";
        return new File(type.getDir(readOnly), fileName);
    }

}
