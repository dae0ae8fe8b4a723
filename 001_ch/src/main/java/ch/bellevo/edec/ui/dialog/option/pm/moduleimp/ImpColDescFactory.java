/*
 * Builds the fixed list of column descriptors for the module import options table. Each id from 1
 * to 31 appears exactly once, and the list order is the row order in the table. For each entry,
 * the active state is asked from ColInfos for that id, with a default passed along. The editable
 * flag decides whether the user may toggle that state.
 */
package ch.bellevo.edec.ui.dialog.option.pm.moduleimp;

import ch.bellevo.edec.model.config.conf.extract.ColInfos;
import ch.bellevo.edec.model.config.conf.options.ModuleImportInfo;

import java.util.ArrayList;
import java.util.List;

public class ImpColDescFactory {

	/**
	 * Named ids 19 to 31; ids 1 to 18 appear only as literal numbers in getColDescs.
	 */
	public static final int ID_OrderNumber = 19;
	public static final int ID_Preference = 20;
	public static final int ID_PermitNumber = 21;
	public static final int ID_PermitAuthority = 22;
	public static final int ID_ImporterReference = 23;
	public static final int ID_ConsignorReference = 24;
	public static final int ID_ConsigneeReference = 25;
	public static final int ID_TraderReference = 26;
	public static final int ID_Star = 27;
	public static final int ID_ConsigneeUid = 28;
	public static final int ID_ImporterUid = 29;
	public static final int ID_Monopol = 30;
	public static final int ID_CustomsClearanceType = 31;
	
	/**
	 * Returns a new list on each call, so edits to one table model's descriptors do not reach the
	 * lists of other callers.
	 */
	public static List<ImpColDesc> getColDescs(ModuleImportInfo info) {
		ColInfos colInfos = info.getColInfos();
		ArrayList<ImpColDesc> result = new ArrayList<ImpColDesc>();
		// Arguments are id, caption text id, default active state and editable. A non-editable row
		// like this one is always shown as active by ImpColDesc.isEnabled, whatever ColInfos
		// stores.
		result.add(createColInfo(1, 1451, true, false, colInfos));
		result.add(createColInfo(2, 1450, true, false, colInfos));
		result.add(createColInfo(3, 1453, true, false, colInfos));
		result.add(createColInfo(4, 1452, true, false, colInfos));
		result.add(createColInfo(5, 1454, true, false, colInfos));
		result.add(createColInfo(6, 1462, true, false, colInfos));
		result.add(createColInfo(7, 1473, true, true, colInfos));
		result.add(createColInfo(8, 1472, true, true, colInfos));
		// Editable with default false: row 26 starts with whatever colInfos.isEnabled(26, false)
		// returns, and the user can toggle it.
		result.add(createColInfo(ID_TraderReference, 1489, false, true, colInfos));
		result.add(createColInfo(9, 1475, true, true, colInfos));
		result.add(createColInfo(ID_ImporterUid, 1600, false, true, colInfos));
		result.add(createColInfo(ID_ImporterReference, 1486, false, true, colInfos));
		result.add(createColInfo(10, 1474, true, true, colInfos));
		result.add(createColInfo(ID_ConsigneeUid, 1447, false, true, colInfos));
		result.add(createColInfo(ID_ConsigneeReference, 1487, false, true, colInfos));
		result.add(createColInfo(11, 1469, false, true, colInfos));
		result.add(createColInfo(12, 1470, false, true, colInfos));
		result.add(createColInfo(ID_PermitAuthority, 1483, false, true, colInfos));
		result.add(createColInfo(ID_PermitNumber, 1482, false, true, colInfos));
		result.add(createColInfo(13, 1478, true, false, colInfos));
		result.add(createColInfo(14, 1479, true, false, colInfos));
		result.add(createColInfo(ID_Preference, 1481, true, true, colInfos));
		result.add(createColInfo(ID_Monopol, 1700, false, true, colInfos));
		result.add(createColInfo(ID_CustomsClearanceType, 1701, false, true, colInfos));
		result.add(createColInfo(15, 1468, true, true, colInfos));
		result.add(createColInfo(ID_ConsignorReference, 1488, false, true, colInfos));
		result.add(createColInfo(16, 1469, true, true, colInfos));
		result.add(createColInfo(17, 1470, true, true, colInfos));
		result.add(createColInfo(18, 1461, true, false, colInfos));
		result.add(createColInfo(ID_OrderNumber, 1477, true, false, colInfos));
		result.add(createColInfo(ID_Star, 1490, true, false, colInfos));
		return result;
	}

	/**
	 * The stored state is read once, when the list is built; later changes to ColInfos do not
	 * update a descriptor that already exists.
	 */
	private static ImpColDesc createColInfo(int id, int label, boolean defaultEnabled, boolean editable, ColInfos colInfos) {
		return new ImpColDesc(colInfos.isEnabled(id, defaultEnabled), editable, id, label);
	}
}
